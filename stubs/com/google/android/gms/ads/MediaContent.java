package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' MediaContent. */
public interface MediaContent {
    float getAspectRatio();
}
