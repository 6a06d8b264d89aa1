package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAd: no members are called. */
public interface MaxAd {
}
