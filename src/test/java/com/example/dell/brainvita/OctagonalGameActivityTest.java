/*
 * Tests the 37-hole octagonal board. It checks the starting counts and one refused and one legal
 * jump, then a loaded save that is one jump from winning, and a sixteen-jump dead end played
 * twice. Both finished results are stored with 2000 added to the score.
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
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OctagonalGameActivityTest
{
    @Test
    public void anOctagonalGameStartsWith37HolesAndJumps()
    {
        OctagonalGameActivity game = newGame(OctagonalGameActivity.class, "Ravi");
        // The board has 37 holes holding 36 discs.
        assertEquals(37, 49 - count(game.boardArr, -1));
        assertEquals(36, count(game.boardArr, 1));
        // From 11 to 33 is two rows and two columns away, a diagonal, so it is refused. The jump
        // from 13 to 33 is straight and removes the disc at 23.
        jump(game.btnArr, 11, 33);
        assertEquals("Invalid move", toast());
        jump(game.btnArr, 13, 33);
        assertEquals(0, game.boardArr[2][3]);
        assertEquals("Score = 10", game.tvScore.getText().toString());
    }

    @Test
    public void the35thJumpWinsAndIsStoredWith2000Added() throws Exception
    {
        int[][] start = newGame(OctagonalGameActivity.class, "Ravi").boardArr;
        // Two discs are left out of 36, so the loaded game shows 34 moves. The last jump brings
        // the score to 340 + 10 = 350, and 2000 is added to give 2350.
        saveGame("saveData3", start, "Ravi", 340, 32, 33);
        OctagonalGameActivity game = loadGame(OctagonalGameActivity.class);
        assertEquals("Moves = 34", game.tvMoves.getText().toString());
        jump(game.btnArr, 32, 34);
        assertEquals("Congratulation", dialogTitle());
        assertEquals(Arrays.asList("Ravi"), readObjects("names.txt"));
        assertEquals(Arrays.asList("2350"), readObjects("scores.txt"));
    }

    @Test
    public void noJumpLeftEndsTheGameAndRetryStoresTheNextOneWith2000AddedToo() throws Exception
    {
        // These 16 jumps leave no legal jump: 160 points plus 2000 gives 2160.
        int[][] deadEnd = {{53, 33}, {51, 53}, {63, 43}, {33, 53}, {31, 33}, {34, 32}, {54, 52}, {41, 43},
                {36, 34}, {15, 35}, {34, 36}, {44, 42}, {55, 35}, {11, 31}, {14, 34}, {13, 33}};
        OctagonalGameActivity game = newGame(OctagonalGameActivity.class, "Ravi");
        play(game.btnArr, deadEnd);
        assertEquals("Better Luck Next Time", dialogTitle());
        assertEquals(Arrays.asList("2160"), readObjects("scores.txt"));

        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        play(game.btnArr, deadEnd);
        // The retried game is appended to both files rather than replacing the first.
        assertEquals(Arrays.asList("Ravi", "Ravi"), readObjects("names.txt"));
        assertEquals(Arrays.asList("2160", "2160"), readObjects("scores.txt"));
    }
}
