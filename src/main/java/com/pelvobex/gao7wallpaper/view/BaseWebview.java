/*
 * Wraps a WebView that enables JavaScript, zoom, file access and storage, keeps http and https
 * navigation inside itself, and hands any other URL scheme to an external app through an
 * ACTION_VIEW intent. Its chrome client mirrors page progress onto an optional ProgressBar
 * supplied by the host. When a page asks for a file, the page's callback is stored and the
 * OnChoiseImagesItem listener is told. The host then answers through sendPaperItem, which routes
 * the chosen Uri or Uris to whichever stored callback exists. destroy pauses, blanks, stops and
 * hides the view before the WebView releases it.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class BaseWebview extends WebView {

    /**
     * Callback from any of the three openFileChooser overloads, which take a single Uri.
     */
    private ValueCallback<Uri> mUploadCallBack;
    /**
     * Callback from onShowFileChooser; sendPaperItem(Uri[]) uses it before the single-Uri
     * callback.
     */
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * Optional; while null, progress updates change nothing on screen.
     */
    private ProgressBar webViewProgressBar;

    public BaseWebview(Context context) {
        super(context);
        initSetting();
        initProgressBar();
    }

    public BaseWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSetting();
        initProgressBar();

    }

    public BaseWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetting();
        initProgressBar();
    }

    private void initSetting() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        // getDir with mode 0 (MODE_PRIVATE) creates or returns an app-private directory named
        // BaseWebview, which is used for the WebView's database storage.
        webSettings.setDatabasePath(getContext().getDir("BaseWebview", 0).getPath());
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        this.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                    view.loadUrl(url);
                    return true;
                }
                // Other schemes are handed to an external app
                try {
                    // If no app handles the scheme, startActivity throws and the exception is only
                    // printed. Every path returns true, so the WebView never loads a non-http url
                    // itself.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

        });
    }

    private void initProgressBar() {
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At exactly 100 the bar is hidden. Any other value, for example 40, shows the bar
                // and sets its progress to 40.
                if (newProgress == 100) {
                    if (webViewProgressBar != null) {
                        webViewProgressBar.setVisibility(GONE);
                    }
                } else {
                    if (webViewProgressBar != null) {
                        webViewProgressBar.setVisibility(VISIBLE);
                        webViewProgressBar.setProgress(newProgress);
                    }
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // File chooser callbacks of older WebView versions, not in the public API
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // All three overloads ignore acceptType and capture; each only stores the callback
                // and notifies the listener.
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                    String capture) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app will answer filePathCallback, and
                // that answer arrives later through sendPaperItem.
                mUploadCallBackAboveL = filePathCallback;
                showFileChooser();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    public ProgressBar getWebViewProgressBar() {
        return webViewProgressBar;
    }

    public void setWebViewProgressBar(ProgressBar webViewProgressBar) {
        this.webViewProgressBar = webViewProgressBar;
    }

    @Override
    public void destroy() {

        // Leaves the view paused, blank, stopped and hidden, then releases it. Any Throwable is
        // only logged, so this body never throws.
        try {
            this.onPause();
            this.loadUrl("about:blank");
            this.stopLoading();
            this.clearHistory();
            this.setVisibility(View.GONE);
            super.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Only notifies the host; with no listener set, nothing answers the stored callback.
     */
    private void showFileChooser() {
        if (onChoiseImagesItem != null) {
            onChoiseImagesItem.OnChoiseItem();
        }
    }

    private OnChoiseImagesItem onChoiseImagesItem;

    public void setOnChoiseImagesItem(OnChoiseImagesItem onChoiseImagesItem) {
        this.onChoiseImagesItem = onChoiseImagesItem;
    }

    /**
     * Either branch passes uri through unchanged, so a null uri reaches the page as null. Nothing
     * happens if no single-Uri request has been stored.
     */
    public void sendPaperItem(Uri uri) {
        if (mUploadCallBack != null) {
            if (uri != null) {
                mUploadCallBack.onReceiveValue(uri);
            } else {
                mUploadCallBack.onReceiveValue(null);
            }
        }
    }

    /**
     * Prefers the array callback. If only the single-Uri callback is stored, it gets the first
     * element: {a, b} delivers a, and an empty or null array delivers null. If neither callback is
     * stored, the call does nothing.
     */
    public void sendPaperItem(Uri[] uris) {
        if (mUploadCallBackAboveL != null) {
            if (uris != null) {
                mUploadCallBackAboveL.onReceiveValue(uris);
            } else {
                mUploadCallBackAboveL.onReceiveValue(null);
            }
        } else {
            if (mUploadCallBack != null) {
                if (uris != null && uris.length >= 1) {
                    mUploadCallBack.onReceiveValue(uris[0]);
                } else {
                    mUploadCallBack.onReceiveValue(null);
                }
            }
        }
    }

    /**
     * Implemented by the host, which opens its own picker and then calls sendPaperItem.
     */
    public interface OnChoiseImagesItem {
        public void OnChoiseItem();
    }

}
