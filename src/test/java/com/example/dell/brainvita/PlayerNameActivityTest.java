/*
 * Checks that the name screen starts the chosen board with the typed name and loadGame set to
 * "false", and that with an empty name every board button only shows a toast and starts nothing.
 */
package com.example.dell.brainvita;

import static com.example.dell.brainvita.GameTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerNameActivityTest
{
    /**
     * The order matches the board classes expected in the first test.
     */
    private static final int[] BUTTONS = {R.id.btnStandardBoard, R.id.btnDiamondBoard, R.id.btnOctagonalBoard};

    @Test
    public void eachBoardButtonStartsItsBoardForTheNamedPlayer()
    {
        PlayerNameActivity screen = Robolectric.buildActivity(PlayerNameActivity.class).setup().get();
        // One name serves all three clicks; each click's intent is taken in turn by
        // getNextStartedActivity.
        screen.etPlayerName.setText("Asha");
        Class<?>[] boards = {MainGameActivity.class, DiamondGameActivity.class, OctagonalGameActivity.class};
        for (int i = 0; i < BUTTONS.length; i++)
        {
            screen.findViewById(BUTTONS[i]).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(boards[i].getName(), started.getComponent().getClassName());
            assertEquals("Asha", started.getStringExtra("name"));
            assertEquals("false", started.getStringExtra("loadGame"));
        }
    }

    @Test
    public void anEmptyNameStartsNoBoard()
    {
        // The name field is left empty, so each button toasts and no intent is queued.
        PlayerNameActivity screen = Robolectric.buildActivity(PlayerNameActivity.class).setup().get();
        for (int button : BUTTONS)
        {
            screen.findViewById(button).performClick();
            assertEquals("Enter your name", toast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
