package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem: no members are called. */
public interface RewardItem {
}
