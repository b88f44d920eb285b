/*
 * Opens the help screen under Robolectric and checks that each of its twelve labels, tv0 to tv11,
 * has some text and a typeface other than a plain TextView's default.
 */
package com.example.dell.brainvita;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowHelpActivityTest
{
    @Test
    public void twelveLabelsShowTheRulesInTheAssetFont()
    {
        ShowHelpActivity help = Robolectric.buildActivity(ShowHelpActivity.class).setup().get();
        int[] labels = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8,
                R.id.tv9, R.id.tv10, R.id.tv11};
        for (int id : labels)
        {
            TextView label = help.findViewById(id);
            assertTrue(label.getText().length() > 0);
            // A new TextView made from the same activity has the default typeface, so any label
            // left unstyled fails here.
            assertNotEquals(new TextView(help).getTypeface(), label.getTypeface());
        }
    }
}
