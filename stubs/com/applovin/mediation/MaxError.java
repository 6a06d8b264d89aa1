package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxError. */
public interface MaxError {
    String getMessage();

    /** Stand-in internal: the error a load without fill reports. */
    MaxError NO_FILL = () -> "No Fill";
}
