package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CancelAdapt (not served): the empty marker interface an activity
 * implements to opt out of screen adaptation.
 */
public interface CancelAdapt {
}
