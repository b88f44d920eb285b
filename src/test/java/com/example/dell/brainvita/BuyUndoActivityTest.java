/*
 * Tests the undo shop screen. Each test writes coins.txt and undos.txt as object-stream files,
 * then builds BuyUndoActivity so that it reads them during setup. It then taps an offer or the
 * video button and compares the coin and undo texts, the latest toast, and what the activity wrote
 * back to the files.
 */
package com.example.dell.brainvita;

import static com.example.dell.brainvita.GameTestSupport.readObjects;
import static com.example.dell.brainvita.GameTestSupport.toast;
import static com.example.dell.brainvita.GameTestSupport.writeObjects;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BuyUndoActivityTest
{
    /**
     * Both files must be written before the activity is built, because the activity shows the
     * counts it reads during setup.
     */
    private static BuyUndoActivity shop(int coins, int undos) throws Exception
    {
        writeObjects("coins.txt", Integer.toString(coins));
        writeObjects("undos.txt", Integer.toString(undos));
        return Robolectric.buildActivity(BuyUndoActivity.class).setup().get();
    }

    private static Button offer(BuyUndoActivity shop, int i)
    {
        // Offer index 0 to 3 picks btn1 to btn4, which is the order of the price and undo arrays
        // in the boundary test.
        return new Button[] {shop.btn1, shop.btn2, shop.btn3, shop.btn4}[i];
    }

    @Test
    public void coinsBuyUndosUntilTooFewAreLeft() throws Exception
    {
        BuyUndoActivity shop = shop(10000, 2);
        assertEquals("You Have 10000 Coins", shop.tvCoins.getText().toString());
        assertEquals("You Have 2 Undos", shop.tvUndos.getText().toString());

        // The third offer turns 10000 coins and 2 undos into 2500 coins (10000 - 7500) and 5 undos
        // (2 + 3). After a purchase the texts are rewritten in lower case, unlike the texts shown
        // at setup.
        shop.btn2.performClick();
        assertEquals("you have 2500 coins", shop.tvCoins.getText().toString());
        assertEquals("you have 5 undos", shop.tvUndos.getText().toString());
        assertEquals(Arrays.asList("2500"), readObjects("coins.txt"));
        assertEquals(Arrays.asList("5"), readObjects("undos.txt"));

        // The first offer costs 3000, which is more than the 2500 left, so only a toast appears
        // and coins.txt keeps 2500.
        shop.btn1.performClick();
        assertEquals("you don't have enough coins", toast());
        assertEquals(Arrays.asList("2500"), readObjects("coins.txt"));
    }

    @Test
    public void exactlyThePriceBuysAndOneCoinLessDoesNot() throws Exception
    {
        // These are parallel arrays indexed like offer(): one coin below a price is refused, and
        // exactly the price is accepted, leaving 0 coins and exactly that offer's undos.
        int[] prices = {3000, 7500, 12000, 20000};
        int[] undos = {1, 3, 5, 10};
        for (int i = 0; i < prices.length; i++)
        {
            BuyUndoActivity shop = shop(prices[i] - 1, 0);
            // Clears earlier toasts so that the assertion below can only pass on a toast raised by
            // this click.
            ShadowToast.reset();
            offer(shop, i).performClick();
            assertEquals("you don't have enough coins", toast());
            assertEquals("You Have 0 Undos", shop.tvUndos.getText().toString());

            shop = shop(prices[i], 0);
            offer(shop, i).performClick();
            assertEquals(Arrays.asList("0"), readObjects("coins.txt"));
            assertEquals(Arrays.asList(Integer.toString(undos[i])), readObjects("undos.txt"));
        }
    }

    @Test
    public void aWatchedVideoGivesThreeUndosAndTheNextMustLoadFirst() throws Exception
    {
        // No files are seeded here. Going from 6 to 9 after the next load shows three undos per
        // watched video.
        BuyUndoActivity shop = Robolectric.buildActivity(BuyUndoActivity.class).setup().get();
        shop.btn5.performClick();
        assertEquals("you have 6 undos", shop.tvUndos.getText().toString());
        assertEquals(Arrays.asList("6"), readObjects("undos.txt"));

        // A second tap before the main looper has run finds no video ready, so the screen toasts
        // and leaves undos.txt at 6.
        shop.btn5.performClick();
        assertEquals("Try Again Later", toast());
        assertEquals(Arrays.asList("6"), readObjects("undos.txt"));

        // Running the posted main-looper work lets the next video load, so the third tap is
        // rewarded.
        shadowOf(Looper.getMainLooper()).idle();
        shop.btn5.performClick();
        assertEquals(Arrays.asList("9"), readObjects("undos.txt"));
    }
}
