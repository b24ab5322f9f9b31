package com.dravanex.qnble.scanner;

/**
 * Decides when scan starts and stops asked for by a scan id reach the phone's LE scanner.
 */
public interface ExternalScanScheduler {
    /** Told each time the LE scanner really starts. */
    void onRealStartScan();

    void startScan(String scanId, boolean refresh);

    void stopScan(String scanId);
}
