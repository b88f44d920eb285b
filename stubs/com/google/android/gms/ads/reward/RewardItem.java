/*
 * Stand-in for the ads SDK's reward item, which no registry serves: the app reads none of it.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem
{
}
