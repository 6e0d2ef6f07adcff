package com.albera.xiaomai;

import android.webkit.WebView;

/** The screen that hosts the wall page: PackageWatcher calls the page through it. */
public interface WebContainer {

    WebView getContentWebView();

    void dismissLoading();
}
