/*
 * Stand-in for the ads SDK's entry point, which no registry serves: initialising reaches no
 * server, and each rewarded video comes from the local stand-in.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds
{
    public static void initialize(Context context, String applicationId)
    {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
    {
        return new RewardedVideoAd();
    }
}
