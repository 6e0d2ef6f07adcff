package com.melnodex.net.download;

/** How far a download is: bytes received of the total. */
public class DownloadProgress {

    private final long downloaded;
    private final long total;

    public DownloadProgress(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return total;
    }
}
