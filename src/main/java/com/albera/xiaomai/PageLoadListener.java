package com.albera.xiaomai;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albera.xiaomai.download.PackageWatcher;

/** Tells PackageWatcher when the wall page has loaded. */
final class PageLoadListener extends WebViewClient {

    private final PackageWatcher watcher;

    PageLoadListener(PackageWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        watcher.onPageLoaded();
    }
}
