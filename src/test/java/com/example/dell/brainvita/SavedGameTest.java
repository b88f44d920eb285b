/*
 * Covers saving and resuming through the load screen. Games are saved from the live boards, and
 * resume() taps a load-screen button and builds the board it starts. The tests check the restored
 * counters, board, history and player name, that the standard and octagonal saves are kept apart,
 * and the toast when nothing was saved.
 */
package com.example.dell.brainvita;

import static com.example.dell.brainvita.GameTestSupport.dialogTitle;
import static com.example.dell.brainvita.GameTestSupport.jump;
import static com.example.dell.brainvita.GameTestSupport.newGame;
import static com.example.dell.brainvita.GameTestSupport.readObjects;
import static com.example.dell.brainvita.GameTestSupport.resume;
import static com.example.dell.brainvita.GameTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SavedGameTest
{
    @Test
    public void aResumedGameIsRecordedUnderTheSavedName() throws Exception
    {
        MainGameActivity game = newGame(MainGameActivity.class, "Asha");
        int[] from = game.solutionFromPositions[0], to = game.solutionToPositions[0];
        // After 29 of the 31 solution jumps, Save writes the standard board's flag file.
        for (int k = 0; k < 29; k++)
            jump(game.btnArr, from[k], to[k]);
        game.btnSave.performClick();
        assertEquals("Game Saved", toast());
        assertEquals(Arrays.asList("true"), readObjects("isSavedGame1.txt"));

        // The resumed board shows 29 moves and 290 points, restored from the save rather than
        // counted from an empty history.
        MainGameActivity resumed = (MainGameActivity) resume(R.id.btnStandardBoard);
        assertEquals("Moves = 29", resumed.tvMoves.getText().toString());
        assertEquals("Score = 290", resumed.tvScore.getText().toString());
        jump(resumed.btnArr, from[29], to[29]);
        // The last two solution jumps win, and the result is recorded under the name read from the
        // save: 310 points for Asha.
        jump(resumed.btnArr, from[30], to[30]);

        assertEquals("Congratulation", dialogTitle());
        assertEquals(Arrays.asList("Asha"), readObjects("names.txt"));
        assertEquals(Arrays.asList("310"), readObjects("scores.txt"));
    }

    @Test
    public void eachBoardResumesItsOwnSavedGame()
    {
        MainGameActivity standard = newGame(MainGameActivity.class, "Asha");
        jump(standard.btnArr, 31, 33);
        standard.btnSave.performClick();
        // The octagonal save goes to its own storage, so it does not replace the standard save
        // made just before.
        OctagonalGameActivity octagonal = newGame(OctagonalGameActivity.class, "Ravi");
        jump(octagonal.btnArr, 13, 33);
        octagonal.btnSaveGame.performClick();

        MainGameActivity standardAgain = (MainGameActivity) resume(R.id.btnStandardBoard);
        assertEquals(0, standardAgain.boardArr[3][1]);
        assertEquals(1, standardAgain.boardArr[3][3]);
        // Cell 11 is off the standard board but holds a disc on the octagonal one, which shows
        // each board rebuilt its own shape.
        assertEquals(-1, standardAgain.boardArr[1][1]);
        assertEquals("Moves = 1", standardAgain.tvMoves.getText().toString());
        // Undo after resuming takes back the saved jump, so the move history was restored too.
        standardAgain.btnUndo.performClick();
        assertEquals(1, standardAgain.boardArr[3][1]);
        assertEquals(0, standardAgain.boardArr[3][3]);

        OctagonalGameActivity octagonalAgain = (OctagonalGameActivity) resume(R.id.btnOctagonalBoard);
        assertEquals(0, octagonalAgain.boardArr[1][3]);
        assertEquals(1, octagonalAgain.boardArr[3][1]);
        assertEquals(1, octagonalAgain.boardArr[1][1]);
        // The octagonal board reloads the name that was saved with it.
        assertEquals("Ravi", octagonalAgain.playerName);
    }

    @Test
    public void aBoardWithNoSaveSaysSo()
    {
        // With no save for any board, each button shows a toast and starts no activity.
        LoadGameActivity load = Robolectric.buildActivity(LoadGameActivity.class).setup().get();
        for (int button : new int[] {R.id.btnStandardBoard, R.id.btnDiamondBoard, R.id.btnOctagonalBoard})
        {
            load.findViewById(button).performClick();
            assertEquals("no saved game", toast());
            assertNull(shadowOf(load).getNextStartedActivity());
        }
    }
}
