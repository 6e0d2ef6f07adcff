/*
 * Callback for a status report about a URL, carrying a level, message and data.
 */
package com.solretix.android.offers;

interface StatusCallback {
    void onStatus(String url, boolean isReport, int level, String message, String data);
}
