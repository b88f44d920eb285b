/*
 * Stand-in for the ads SDK's banner view, which no registry serves: with no network it shows
 * nothing, and as an empty FrameLayout it takes no room in a wrap_content layout.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest)
    {
    }
}
