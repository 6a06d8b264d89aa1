/*
 * Callbacks ComsumeOptiActivity implements for progress updates, a stop with a result code and a
 * back request.
 */
package com.rennoren.cleaner.security.booster.boost.module.power_saving;

interface ScanListener {

    void onProgress(int progress);

    void onStopped(int stopResult);

    void onBackRequested();

}
