/*
 * Frame container that inflates a layout holding a BaseWebview and a ProgressBar and connects the
 * two. It then passes loading, navigation, download, cache and image-picking calls straight
 * through to the inner web view. The web view is looked up once in initView, so every other method
 * relies on that layout providing it; only destroy and setCacheEnable check it for null.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelvobex.gao7wallpaper.R;

import java.util.HashMap;
import java.util.Map;

public class PaperWebview extends FrameLayout {

    private BaseWebview webView;
    private BaseWebview.OnChoiseImagesItem onChoiseImagesItem;

    public PaperWebview(Context context) {
        this(context,null);
    }

    public PaperWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView(){
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_paperwebview, this);
        webView=inflate.findViewById(R.id.mywebview);
        ProgressBar progressBar = inflate.findViewById(R.id.progressBar);

        // The inner web view drives this progress bar while pages load.
        webView.setWebViewProgressBar(progressBar);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
    public void loadUrl(String url,String userAgent) {

        // The given agent string goes into a header map that loadUrl sends as extra request
        // headers, under the key written here.
        Map<String ,String >map=new HashMap<>();
        map.put("User-Agent1",userAgent);
        webView.loadUrl(url,map);
    }
    /**
     * 判断是否可以倒退
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * 倒退
     */
    public void goBack() {
        webView.goBack();
    }

    public void  reload(){
        webView.reload();
    }

    /**
     * The wrapper keeps its reference after destroy, and a destroyed WebView must not be used
     * again.
     */
    public void destroy() {
        if (webView != null) {
            webView.destroy();
        }
    }

    public BaseWebview getWebView(){
        return webView;
    }

    public void setCacheEnable(boolean isClose) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setAppCacheEnabled(isClose);
    }

    public void setDownloadListener(DownloadListener downloadListener){
        webView.setDownloadListener(downloadListener);
    }

    public void setOnChoiseImagesItem(BaseWebview.OnChoiseImagesItem onChoiseImagesItem) {
        webView.setOnChoiseImagesItem(onChoiseImagesItem);
    }

    /**
     * The chosen image URIs are handed to the web view. clearPaperItem sends null through the same
     * call, cast so that it resolves to the Uri[] parameter.
     */
    public void sendPaperItem(Uri[] uris) {
        webView.sendPaperItem(uris);
    }

    public void clearPaperItem() {
        webView.sendPaperItem((Uri[]) null);
    }
}
