/*
 * Seeds the saved name and score lists, opens the leader board screen under Robolectric and reads
 * back its three lists and headings. Names pair with scores by position across the two files, and
 * the assertions expect a score's range to pick its board. Another test takes the reset button
 * through its confirm dialog and checks the files and the screen after each answer.
 */
package com.example.dell.brainvita;

import static com.example.dell.brainvita.GameTestSupport.clickDialogButton;
import static com.example.dell.brainvita.GameTestSupport.dialogTitle;
import static com.example.dell.brainvita.GameTestSupport.readObjects;
import static com.example.dell.brainvita.GameTestSupport.toast;
import static com.example.dell.brainvita.GameTestSupport.writeObjects;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShowLeaderBoardActivityTest
{
    /**
     * Joins one row's name and score text as "name / score", so that one assertion covers both
     * views.
     */
    private static String row(ShowLeaderBoardActivity board, int list, int position)
    {
        RecyclerView recycler = board.findViewById(list);
        // Measuring and laying out the list makes it bind its rows as child views. Without a
        // layout pass, getChildAt finds no child.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        android.view.View item = recycler.getChildAt(position);
        return ((TextView) item.findViewById(R.id.tvName)).getText() + " / " + ((TextView) item.findViewById(R.id.tvScore)).getText();
    }

    private static String label(ShowLeaderBoardActivity board, int id)
    {
        return ((TextView) board.findViewById(id)).getText().toString();
    }

    @Test
    public void eachBoardListsItsOwnResultsHighestFirst() throws Exception
    {
        writeObjects("names.txt", "Asha", "Ravi", "Mira", "Dev", "Lena", "Omar");
        // Scores under 1000 go to the standard board, 1000 to 1999 to diamond and 2000 up to
        // octagonal, and each is shown less its board's base: 1040 appears as 40 on the diamond
        // list.
        writeObjects("scores.txt", "90", "300", "1040", "1000", "2100", "2350");
        ShowLeaderBoardActivity board = Robolectric.buildActivity(ShowLeaderBoardActivity.class).setup().get();

        assertEquals("Standard leader board - ", label(board, R.id.tv1));
        // Ravi's 300 ranks above Asha's 90 although Asha is first in the files, so the list is
        // sorted and not kept in file order.
        assertEquals("Name : Ravi / Score : 300", row(board, R.id.recycler_view1, 0));
        assertEquals("Name : Asha / Score : 90", row(board, R.id.recycler_view1, 1));
        assertEquals("Name : Mira / Score : 40", row(board, R.id.recycler_view2, 0));
        assertEquals("Name : Dev / Score : 0", row(board, R.id.recycler_view2, 1));
        assertEquals("Name : Omar / Score : 350", row(board, R.id.recycler_view3, 0));
        assertEquals("Name : Lena / Score : 100", row(board, R.id.recycler_view3, 1));
    }

    @Test
    public void anEmptyBoardSaysSo()
    {
        // Nothing is written first, so all three boards have no entries and each heading shows its
        // empty message.
        ShowLeaderBoardActivity board = Robolectric.buildActivity(ShowLeaderBoardActivity.class).setup().get();
        assertEquals("Standard leader board is empty", label(board, R.id.tv1));
        assertEquals("Diamond leader board is empty", label(board, R.id.tv2));
        assertEquals("Octagonal leader board is empty", label(board, R.id.tv3));
    }

    @Test
    public void resetEmptiesTheBoardsOnlyAfterYes() throws Exception
    {
        writeObjects("names.txt", "Asha", "Mira");
        writeObjects("scores.txt", "90", "1040");
        ShowLeaderBoardActivity board = Robolectric.buildActivity(ShowLeaderBoardActivity.class).setup().get();

        board.btnResetLeaderBoard.performClick();
        assertEquals("Are you sure you want to reset leader board ?", dialogTitle());
        // Choosing No must leave the saved names and the shown rows as they were.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("Asha", "Mira"), readObjects("names.txt"));
        assertEquals("Name : Asha / Score : 90", row(board, R.id.recycler_view1, 0));

        board.btnResetLeaderBoard.performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Leader Board reset is done", toast());
        assertEquals(Collections.emptyList(), readObjects("names.txt"));
        assertEquals(Collections.emptyList(), readObjects("scores.txt"));
        assertEquals("Standard leader board is empty", label(board, R.id.tv1));
        assertEquals("Diamond leader board is empty", label(board, R.id.tv2));
        // After Yes, the list's adapter holds no items, so more than the heading has changed.
        assertEquals(0, ((RecyclerView) board.findViewById(R.id.recycler_view1)).getAdapter().getItemCount());
    }
}
