/*
 * Plays the diamond board through the shared helpers. The tests check the board shape and a
 * rejected jump, a lost game recorded with a 1000-point bonus, a near-finished save loaded and
 * won, and the exact preference values written by the Save button.
 */
package com.example.dell.brainvita;

import static com.example.dell.brainvita.GameTestSupport.clickDialogButton;
import static com.example.dell.brainvita.GameTestSupport.count;
import static com.example.dell.brainvita.GameTestSupport.dialogTitle;
import static com.example.dell.brainvita.GameTestSupport.jump;
import static com.example.dell.brainvita.GameTestSupport.loadGame;
import static com.example.dell.brainvita.GameTestSupport.newGame;
import static com.example.dell.brainvita.GameTestSupport.play;
import static com.example.dell.brainvita.GameTestSupport.readObjects;
import static com.example.dell.brainvita.GameTestSupport.saveGame;
import static com.example.dell.brainvita.GameTestSupport.toast;
import static com.example.dell.brainvita.MainGameActivityTest.DEAD_END;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DiamondGameActivityTest
{
    @Test
    public void aDiamondGameIsPlayedAndStoredWith1000AddedEachTime() throws Exception
    {
        DiamondGameActivity game = newGame(DiamondGameActivity.class, "Mira");
        // Every cell not marked -1 is a hole: 49 - 24 off-board cells = 25 holes. With 24 discs,
        // one hole starts empty.
        assertEquals(25, 49 - count(game.boardArr, -1));
        assertEquals(24, count(game.boardArr, 1));
        // Cells 30 and 33 are three holes apart, so this jump is refused.
        jump(game.btnArr, 30, 33);
        assertEquals("Invalid move", toast());

        play(game.btnArr, DEAD_END);
        assertEquals("Better Luck Next Time", dialogTitle());
        assertEquals(Arrays.asList("Mira"), readObjects("names.txt"));
        // Six jumps at 10 points each give 60. The stored score adds 1000 to that, giving 1060,
        // while coins.txt receives only the plain 60.
        assertEquals(Arrays.asList("1060"), readObjects("scores.txt"));
        assertEquals(Arrays.asList("60"), readObjects("coins.txt"));

        // A second game after Retry keeps the first one on the diamond board.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Retry restores the starting board, so the same six jumps are legal again. A second entry
        // is appended to scores.txt, and coins grow to 120.
        play(game.btnArr, DEAD_END);
        assertEquals(Arrays.asList("1060", "1060"), readObjects("scores.txt"));
        assertEquals(Arrays.asList("120"), readObjects("coins.txt"));
    }

    @Test
    public void the23rdJumpWins() throws Exception
    {
        int[][] start = newGame(DiamondGameActivity.class, "Mira").boardArr;
        // The saved board keeps only the discs at 32 and 33, with a score of 220. The 24 starting
        // discs minus the 2 left give the 22 moves shown after loading.
        saveGame("saveData2", start, "Mira", 220, 32, 33);
        DiamondGameActivity game = loadGame(DiamondGameActivity.class);
        assertEquals("Moves = 22", game.tvMoves.getText().toString());
        // The last jump adds 10, giving 230, and the 1000 bonus makes the stored 1230.
        jump(game.btnArr, 32, 34);
        assertEquals("Congratulation", dialogTitle());
        assertEquals(Arrays.asList("1230"), readObjects("scores.txt"));
    }

    @Test
    public void saveStoresTheBoardScoreNameAndHistory() throws Exception
    {
        DiamondGameActivity game = newGame(DiamondGameActivity.class, "Mira");
        // After 31 jumps to 33, row 3 reads 1,0,0,1,1,1,1. The board string encodes 2 for
        // off-board, 1 for a disc and 0 for an empty hole, row by row.
        jump(game.btnArr, 31, 33);
        game.btnSaveGame.performClick();
        assertEquals("Game Saved", toast());

        SharedPreferences saved = game.getSharedPreferences("saveData2", 0);
        String board = saved.getString("board", "");
        assertEquals(49, board.length());
        assertEquals("2221222", board.substring(0, 7));
        assertEquals("1001111", board.substring(21, 28));
        assertEquals("10", saved.getString("score", ""));
        assertEquals("Mira", saved.getString("playerName", ""));
        // The three history stacks are stored as strings holding the cell numbers of the one jump
        // made.
        assertEquals("31", saved.getString("firstChoiceStack", ""));
        assertEquals("32", saved.getString("secondChoiceStack", ""));
        assertEquals("33", saved.getString("middleChoiceStack", ""));
        // Saving also writes undos.txt, here holding 3, and sets the diamond board's saved-game
        // flag file.
        assertEquals(Arrays.asList("3"), readObjects("undos.txt"));
        assertEquals(Arrays.asList("true"), readObjects("isSavedGame2.txt"));
    }
}
