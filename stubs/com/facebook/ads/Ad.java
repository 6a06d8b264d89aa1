package com.facebook.ads;

/** Stand-in for Audience Network's Ad: no members are called. */
public interface Ad {
}
