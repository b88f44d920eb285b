package com.example.dell.brainvita;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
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

    static List<String> readObjects(Context context, String file) throws IOException, ClassNotFoundException
    {
        List<String> values = new ArrayList<>();
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(file)))
        {
            while (true)
                values.add((String) in.readObject());
        }
        catch (EOFException end)
        {
            return values;
        }
    }

    static void writeObjects(Context context, String file, String... values) throws IOException
    {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(file, Context.MODE_PRIVATE)))
        {
            for (String value : values)
                out.writeObject(value);
        }
    }
}
