package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus: no members are called. */
public interface InitializationStatus {
}
