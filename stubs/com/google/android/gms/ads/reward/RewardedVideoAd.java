/*
 * Stand-in for the ads SDK's rewarded video, which no registry serves. No network: loadAd makes a
 * video ready on the main thread's next turn and tells the listener; show() plays it through the
 * listener's callbacks, onRewarded among them, and uses it up, so that another loadAd is needed.
 * destroy drops the video and the listener.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd
{
    private RewardedVideoAdListener listener;
    private boolean loaded = false;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                loaded = true;
                if(listener != null)
                    listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        if(!loaded)
            return;
        loaded = false;
        if(listener == null)
            return;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() {});
        listener.onRewardedVideoAdClosed();
    }

    public void destroy(Context context)
    {
        loaded = false;
        listener = null;
    }
}
