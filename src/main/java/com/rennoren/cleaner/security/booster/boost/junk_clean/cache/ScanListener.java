/*
 * Callbacks through which a scan reports progress, each tagged with the scan id it belongs to.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

public interface ScanListener {

    void onScanFinished(int scanId);

    void onGroupReady(int scanId, int type);

    void onGroupProgress(int scanId, int index);

    void onScanStarted(int scanId);

    void onAllGroupsDone(int scanId);

    void onFileFound(int scanId, String path);

}
