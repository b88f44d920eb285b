/*
 * Tests the standard 33-hole board through the shared tap helpers. The tests cover selection
 * tints, what counts as a legal jump, losing, winning and replaying a stored solution, undo and
 * its cost, reset, and the Solve button, which only works on a board still on a stored solution.
 */
package com.example.dell.brainvita;

import static com.example.dell.brainvita.GameTestSupport.clickDialogButton;
import static com.example.dell.brainvita.GameTestSupport.count;
import static com.example.dell.brainvita.GameTestSupport.dialog;
import static com.example.dell.brainvita.GameTestSupport.dialogTitle;
import static com.example.dell.brainvita.GameTestSupport.jump;
import static com.example.dell.brainvita.GameTestSupport.newGame;
import static com.example.dell.brainvita.GameTestSupport.play;
import static com.example.dell.brainvita.GameTestSupport.readObjects;
import static com.example.dell.brainvita.GameTestSupport.tint;
import static com.example.dell.brainvita.GameTestSupport.toast;
import static com.example.dell.brainvita.GameTestSupport.writeObjects;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainGameActivityTest
{
    /**
     * RED is the default disc tint and HIGHLIGHT marks a selected disc; empty holes are tinted
     * white.
     */
    static final int RED = Color.rgb(239, 83, 80), HIGHLIGHT = Color.rgb(144, 164, 174);
    /** Six jumps from the start of the standard and diamond boards after which no jump is left. */
    static final int[][] DEAD_END = {{31, 33}, {34, 32}, {13, 33}, {43, 23}, {36, 34}, {63, 43}};

    /**
     * Clones each row so the snapshot does not share arrays with the live board, which the later
     * jumps would change.
     */
    private static int[][] copy(int[][] board)
    {
        int[][] copy = new int[7][];
        for (int x = 0; x < 7; x++)
            copy[x] = board[x].clone();
        return copy;
    }

    @Test
    public void aFirstTapHighlightsAndASecondTapJumps()
    {
        MainGameActivity game = newGame(MainGameActivity.class, "Asha");
        // 33 holes and 32 discs, so only the centre starts empty.
        assertEquals(33, 49 - count(game.boardArr, -1));
        assertEquals(32, count(game.boardArr, 1));
        assertEquals(Color.WHITE, tint(game.btnArr[3][3]));

        game.btnArr[3][1].performClick();
        assertEquals(HIGHLIGHT, tint(game.btnArr[3][1]));
        game.btnArr[3][3].performClick();
        assertEquals(Color.WHITE, tint(game.btnArr[3][1]));
        assertEquals(Color.WHITE, tint(game.btnArr[3][2]));
        // A legal jump empties the source and the jumped cell, fills the target, adds a move and
        // adds 10 points.
        assertEquals(RED, tint(game.btnArr[3][3]));
        assertEquals("Moves = 1", game.tvMoves.getText().toString());
        assertEquals("Score = 10", game.tvScore.getText().toString());
    }

    @Test
    public void aJumpMustGoStraightTwoHolesOverADiscIntoAnEmptyHole()
    {
        MainGameActivity game = newGame(MainGameActivity.class, "Asha");
        jump(game.btnArr, 31, 33);
        int[][] before = copy(game.boardArr);
        // target full; middle empty; diagonal; three holes apart
        int[][] invalid = {{35, 33}, {30, 32}, {13, 31}, {34, 31}};
        for (int[] j : invalid)
        {
            jump(game.btnArr, j[0], j[1]);
            assertEquals("Invalid move", toast());
            assertArrayEquals(before, game.boardArr);
            // After a refused jump the source disc shows RED again, so its highlight is cleared.
            assertEquals(RED, tint(game.btnArr[j[0] / 10][j[0] % 10]));
        }
        assertEquals("Score = 10", game.tvScore.getText().toString());
        // Only the first, legal jump is in the history.
        assertEquals(1, game.firstChoice.size());
    }

    @Test
    public void aGameWithNoJumpLeftIsRecordedAndRetryStartsAgain() throws Exception
    {
        // Seeding coins shows they add up: 100 + 60 = 160. On this board the stored score is the
        // plain 60, with no bonus.
        writeObjects("coins.txt", "100");
        writeObjects("undos.txt", "3");
        MainGameActivity game = newGame(MainGameActivity.class, "Asha");
        play(game.btnArr, DEAD_END);

        assertEquals("Better Luck Next Time", dialogTitle());
        assertEquals(Arrays.asList("Asha"), readObjects("names.txt"));
        assertEquals(Arrays.asList("60"), readObjects("scores.txt"));
        assertEquals(Arrays.asList("160"), readObjects("coins.txt"));

        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Retry restores the start: the disc is back at 31 and the centre is empty again.
        assertEquals(1, game.boardArr[3][1]);
        assertEquals(0, game.boardArr[3][3]);
        assertEquals("Moves = 0", game.tvMoves.getText().toString());
        assertTrue(game.firstChoice.empty());
    }

    @Test
    public void thirtyOneJumpsWinAndOkClosesTheBoard() throws Exception
    {
        MainGameActivity game = newGame(MainGameActivity.class, "Asha");
        // Replays all 31 jumps of the first stored solution, taking 32 discs down to one; 31 × 10
        // = 310 goes to both the scores and the coins.
        for (int k = 0; k < 31; k++)
            jump(game.btnArr, game.solutionFromPositions[0][k], game.solutionToPositions[0][k]);

        assertEquals("Congratulation", dialogTitle());
        assertEquals(Arrays.asList("310"), readObjects("scores.txt"));
        assertEquals(Arrays.asList("310"), readObjects("coins.txt"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void undoTakesBackTheLastJumpAndNeedsAMove()
    {
        MainGameActivity game = newGame(MainGameActivity.class, "Asha");
        game.btnUndo.performClick();
        assertEquals("Undo is not possible", toast());

        jump(game.btnArr, 31, 33);
        game.btnUndo.performClick();
        // No undos.txt exists, so the game starts with 3 undos and one is used. The score falls
        // from 10 to -5, so an undo takes back 15 points.
        assertEquals("2 Undos Left", toast());
        assertEquals(1, game.boardArr[3][1]);
        assertEquals(1, game.boardArr[3][2]);
        assertEquals(0, game.boardArr[3][3]);
        assertEquals(Color.WHITE, tint(game.btnArr[3][3]));
        assertEquals("Moves = 0", game.tvMoves.getText().toString());
        assertEquals("Score = -5", game.tvScore.getText().toString());
    }

    @Test
    public void withNoUndoLeftBuyUndoSavesTheCountAndOpensTheShop() throws Exception
    {
        // With zero coins and zero undos, Undo opens the NO UNDO dialog and leaves the jump in
        // place.
        writeObjects("coins.txt", "0");
        writeObjects("undos.txt", "0");
        MainGameActivity game = newGame(MainGameActivity.class, "Asha");
        jump(game.btnArr, 31, 33);
        game.btnUndo.performClick();
        assertEquals("NO UNDO", dialogTitle());
        assertEquals(1, game.boardArr[3][3]);

        // Deleting the file first proves that the positive button writes the undo count itself
        // before opening the shop.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "undos.txt").delete();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("0"), readObjects("undos.txt"));
        assertEquals(BuyUndoActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetRebuildsTheStartAndClearsTheHistory()
    {
        MainGameActivity game = newGame(MainGameActivity.class, "Asha");
        jump(game.btnArr, 31, 33);
        game.btnReset.performClick();
        assertEquals(1, game.boardArr[3][1]);
        assertEquals(0, game.boardArr[3][3]);
        // Reset rebuilds the start with fresh RED discs, zeroes the score and empties the history,
        // so a following undo is refused.
        assertEquals(RED, tint(game.btnArr[3][1]));
        assertEquals("Score = 0", game.tvScore.getText().toString());
        game.btnUndo.performClick();
        assertEquals("Undo is not possible", toast());
    }

    @Test
    public void solveReplaysTheRestOfAStoredSolution() throws Exception
    {
        MainGameActivity game = newGame(MainGameActivity.class, "Asha");
        // Stops one jump short of the first stored solution, so Solve finds the board on a
        // solution. While it replays, the cells, Undo and Save are disabled.
        for (int k = 0; k < 30; k++)
            jump(game.btnArr, game.solutionFromPositions[0][k], game.solutionToPositions[0][k]);
        game.btnSolve.performClick();
        assertEquals("Board can be solved", toast());
        assertFalse(game.btnArr[3][3].isEnabled());
        assertFalse(game.btnUndo.isEnabled());
        assertFalse(game.btnSave.isEnabled());

        // The replay finishes asynchronously. The test therefore idles the main looper repeatedly,
        // for up to 10 seconds, until the result dialog appears.
        long end = System.currentTimeMillis() + 10000;
        while (dialog() == null && System.currentTimeMillis() < end)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Solved", dialogTitle());
        // The solved board holds its last disc in the centre. The move counter stays at 30, the
        // controls are enabled again, and nothing is written to names.txt.
        assertEquals(1, game.boardArr[3][3]);
        assertEquals("Moves = 30", game.tvMoves.getText().toString());
        assertTrue(game.btnArr[3][3].isEnabled());
        assertTrue(game.btnSave.isEnabled());
        assertFalse(RuntimeEnvironment.getApplication().getFileStreamPath("names.txt").exists());
    }

    @Test
    public void aBoardOffEveryStoredSolutionCannotBeSolvedAndIsStillWonByHand() throws Exception
    {
        MainGameActivity game = newGame(MainGameActivity.class, "Asha");
        jump(game.btnArr, 31, 33);
        jump(game.btnArr, 34, 32);
        // After two jumps from DEAD_END, the board is off every stored solution, so Solve refuses
        // and leaves the cells enabled.
        game.btnSolve.performClick();
        assertEquals("Board cannot be solved", toast());
        assertTrue(game.btnArr[3][3].isEnabled());

        // These 29 jumps, after the first two, make 31 and leave one disc, so the game is won by
        // hand and recorded.
        play(game.btnArr, new int[][]{{13, 33}, {14, 34}, {21, 23}, {2, 22}, {4, 2}, {23, 21}, {20, 22}, {26, 24},
                {32, 12}, {2, 22}, {34, 14}, {36, 34}, {40, 20}, {43, 23}, {23, 21}, {20, 22}, {44, 24}, {14, 34},
                {46, 44}, {52, 32}, {22, 42}, {41, 43}, {43, 45}, {64, 44}, {34, 54}, {62, 64}, {64, 44}, {45, 43},
                {43, 63}});
        assertEquals("Congratulation", dialogTitle());
        assertEquals(Arrays.asList("Asha"), readObjects("names.txt"));
    }
}
