/*
 * Checks the home screen. It must be the app's only launcher entry, and each of its six buttons
 * must use a custom typeface and start the screen it is paired with. Each started screen, and each
 * board given the player-name extras, must also build without error. A second test checks the
 * two-tap back-to-exit rule.
 */
package com.example.dell.brainvita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest
{
    @Test
    public void launcherOpensTheMenuWhoseButtonsOpenEveryScreen()
    {
        // Asks the package manager for this package's launcher activities; exactly one must match,
        // the home screen.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        assertEquals(HomeScreenActivity.class.getName(), launchers.get(0).activityInfo.name);

        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // Buttons and screens are parallel arrays; each click's intent is taken with
        // getNextStartedActivity, so one click matches one started screen.
        int[] buttons = {R.id.btnNGame, R.id.btnLGame, R.id.btnCustom, R.id.btnHelp, R.id.leaderBoard, R.id.btnBuyUndo};
        Class<?>[] screens = {PlayerNameActivity.class, LoadGameActivity.class, CustomizeActivity.class,
                ShowHelpActivity.class, ShowLeaderBoardActivity.class, BuyUndoActivity.class};
        for (int i = 0; i < buttons.length; i++)
        {
            Button button = home.findViewById(buttons[i]);
            // A plain Button's typeface is the default, so a different one shows the menu sets its
            // own font.
            assertNotEquals(new Button(home).getTypeface(), button.getTypeface());
            button.performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Building each started screen from its real intent shows it can set up from what the
            // menu sends.
            Robolectric.buildActivity((Class<? extends Activity>) screens[i], started).setup();
        }

        // The boards open with the extras that PlayerNameActivity sends.
        for (Class<? extends Activity> board : new Class[] {MainGameActivity.class, DiamondGameActivity.class, OctagonalGameActivity.class})
        {
            // The boards are not opened from the menu, so they are built here with the name and
            // loadGame extras they need.
            Intent intent = new Intent(home, board).putExtra("name", "Asha").putExtra("loadGame", "false");
            Robolectric.buildActivity(board, intent).setup();
        }
    }

    @Test
    public void backMustBePressedTwiceWithinTwoSecondsToLeave()
    {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Once 2000 ms pass, the first press's flag is cleared. The next press therefore only
        // warns again, and the press after it, within the window, finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(home.doubleBackToExitPressedOnce);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
