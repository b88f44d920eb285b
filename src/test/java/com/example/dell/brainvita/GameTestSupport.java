package com.example.dell.brainvita;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the screen tests: taps on the board, the app's object files, toasts and dialogs. */
final class GameTestSupport
{
    private GameTestSupport()
    {
    }

    /** Starts a board as PlayerNameActivity does. */
    static <T extends Activity> T newGame(Class<T> board, String name)
    {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.example.dell.brainvita", board.getName())
                .putExtra("name", name).putExtra("loadGame", "false");
        return Robolectric.buildActivity(board, intent).setup().get();
    }

    /** Taps the cell "from", then the cell "to", each given as row*10+column. */
    static void jump(Button[][] cells, int from, int to)
    {
        cells[from / 10][from % 10].performClick();
        cells[to / 10][to % 10].performClick();
    }

    /** Opens a board with loadGame "true", as LoadGameActivity does. */
    static <T extends Activity> T loadGame(Class<T> board)
    {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.example.dell.brainvita", board.getName())
                .putExtra("loadGame", "true");
        return Robolectric.buildActivity(board, intent).setup().get();
    }

    /**
     * Stores a game in the form the Save buttons write: every cell of startBoard that is off the
     * board stays so, the cells in discs hold a disc and the others are empty; no move history.
     */
    static void saveGame(String preferences, int[][] startBoard, String name, int score, int... discs)
    {
        StringBuilder board = new StringBuilder();
        for (int x = 0; x < 7; x++)
            for (int y = 0; y < 7; y++)
            {
                boolean disc = false;
                for (int d : discs)
                    disc |= d == x * 10 + y;
                board.append(startBoard[x][y] == -1 ? '2' : disc ? '1' : '0');
            }
        RuntimeEnvironment.getApplication().getSharedPreferences(preferences, Context.MODE_PRIVATE).edit()
                .putString("playerName", name).putString("score", Integer.toString(score))
                .putString("board", board.toString()).commit();
    }

    /** How many cells of a board hold the value: 1 a disc, 0 an empty hole, -1 off the board. */
    static int count(int[][] board, int value)
    {
        int n = 0;
        for (int[] row : board)
            for (int cell : row)
                n += cell == value ? 1 : 0;
        return n;
    }

    static int tint(Button cell)
    {
        return cell.getBackgroundTintList().getDefaultColor();
    }

    /** Makes each jump, given as {from, to}. */
    static void play(Button[][] cells, int[][] jumps)
    {
        for (int[] j : jumps)
            jump(cells, j[0], j[1]);
    }

    /** Taps the board button of LoadGameActivity and starts the activity that it asks for. */
    static Activity resume(int boardButton)
    {
        LoadGameActivity load = Robolectric.buildActivity(LoadGameActivity.class).setup().get();
        load.findViewById(boardButton).performClick();
        Intent started = shadowOf(load).getNextStartedActivity();
        try
        {
            Class<? extends Activity> board = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(board, started).setup().get();
        }
        catch (ClassNotFoundException e)
        {
            throw new AssertionError(e);
        }
    }

    static String toast()
    {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog()
    {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogTitle()
    {
        return ((TextView) dialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    static void clickDialogButton(int which)
    {
        ((android.support.v7.app.AlertDialog) dialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Strings in one of the app's object-stream files. */
    static List<String> readObjects(String file) throws IOException, ClassNotFoundException
    {
        List<String> values = new ArrayList<>();
        try (ObjectInputStream in = new ObjectInputStream(RuntimeEnvironment.getApplication().openFileInput(file)))
        {
            while (true)
                values.add((String) in.readObject());
        }
        catch (EOFException end)
        {
            return values;
        }
    }

    static void writeObjects(String file, String... values) throws IOException
    {
        try (ObjectOutputStream out = new ObjectOutputStream(RuntimeEnvironment.getApplication().openFileOutput(file, Context.MODE_PRIVATE)))
        {
            for (String value : values)
                out.writeObject(value);
        }
    }
}
