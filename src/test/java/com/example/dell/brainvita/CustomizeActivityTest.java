/*
 * For each of the four colour buttons, picks the colour on a fresh customize screen and checks two
 * things: the name stored in colour.txt, and that the screen closes. It then starts a new game on
 * each of the three boards to check that the stored colour reaches the disc tint.
 */
package com.example.dell.brainvita;

import static com.example.dell.brainvita.GameTestSupport.newGame;
import static com.example.dell.brainvita.GameTestSupport.readObjects;
import static com.example.dell.brainvita.GameTestSupport.tint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest
{
    @Test
    public void theChosenColourIsStoredAndTintsTheDiscsOfEveryBoard() throws Exception
    {
        int[] buttons = {R.id.Black, R.id.Red, R.id.Green, R.id.Blue};
        String[] names = {"black", "red", "green", "blue"};
        // Colours are parallel to the buttons and names. The red entry is the same RGB as
        // MainGameActivityTest.RED, which is the default disc tint.
        int[] colours = {Color.BLACK, Color.rgb(239, 83, 80), Color.rgb(156, 204, 101), Color.rgb(79, 195, 247)};
        for (int i = 0; i < buttons.length; i++)
        {
            CustomizeActivity screen = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
            screen.findViewById(buttons[i]).performClick();
            assertEquals(Arrays.asList(names[i]), readObjects("colour.txt"));
            assertTrue(screen.isFinishing());

            // Cell 31 holds a disc at the start of all three boards, so its tint is the disc
            // colour chosen above.
            assertEquals(colours[i], tint(newGame(MainGameActivity.class, "Asha").btnArr[3][1]));
            assertEquals(colours[i], tint(newGame(DiamondGameActivity.class, "Asha").btnArr[3][1]));
            assertEquals(colours[i], tint(newGame(OctagonalGameActivity.class, "Asha").btnArr[3][1]));
        }
    }
}
