package com.albera.xiaomai;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.albera.xiaomai.dialog.LoadingDialog;
import com.albera.xiaomai.download.JsBridge;
import com.albera.xiaomai.download.PackageWatcher;
import com.albera.xiaomai.util.AppConfig;

/** The offer wall: the wall page from AppConfig.htmlUrl, whose script calls the SDK through "jfq". */
public class JFQActivity extends Activity implements WebContainer, LoadingDialog.Callback {

    private WebView webView;
    private LoadingDialog loadingDialog;
    private PackageWatcher watcher;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        watcher = new PackageWatcher(this, this);
        webView.addJavascriptInterface(new JsBridge(watcher), "jfq");
        webView.setWebViewClient(new PageLoadListener(watcher));
        loadingDialog = new LoadingDialog(this, this);
        loadingDialog.show();
        webView.loadUrl(AppConfig.htmlUrl);
    }

    @Override
    public WebView getContentWebView() {
        return webView;
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onCancel() {
        webView.stopLoading();
    }

    @Override
    protected void onDestroy() {
        watcher.stop();
        super.onDestroy();
    }
}
