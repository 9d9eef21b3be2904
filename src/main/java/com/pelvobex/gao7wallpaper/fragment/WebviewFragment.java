/*
 * Shows a page in a web view under a titled toolbar and answers the page's request for one local
 * image. getInstance puts the URL and title into the arguments, loadData reads them, and initUI
 * applies the title and loads the page. When the page asks for an image, the earlier selection is
 * cleared, the photo picker opens with the limit of one set in initData, and the result goes back
 * to the web view as a Uri, or is cleared on cancel or an empty result. Back presses first walk
 * the web history, and pause and resume are forwarded to the WebView.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.utils.ParamUtils;
import com.pelvobex.gao7wallpaper.view.BaseWebview;
import com.pelvobex.gao7wallpaper.view.MyToolbar;
import com.pelvobex.gao7wallpaper.view.PaperWebview;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class WebviewFragment extends BaseGelleryFragment implements BaseWebview.OnChoiseImagesItem {
    public String url = "";
    public String titleName = "";
    public static final String WebviewUrl = "WebviewUrl";
    public static final String TitleNames = "TitleName";

    public static WebviewFragment getInstance(String url, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(WebviewUrl, url);
        bundle.putString(TitleNames, name);
        WebviewFragment fragment = new WebviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString(WebviewUrl);
            titleName = bundle.getString(TitleNames);
        }
    }

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.webview)
    PaperWebview webView;


    @Override
    public void initListener() {
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                popFragment(WebviewFragment.this);
            }
        });
        webView.setOnChoiseImagesItem(this);
    }

    @Override
    public void initData() {
        setMaxSelectNum(1);
    }

    @Override
    public void initUI(View rootView) {
        toolbar.setTitle(titleName);
        configWebView();
    }

    /**
     * Encodes as UTF-8 and then turns '+' into %20. For example, "a b" becomes "a%20b". Null or
     * empty input, and an encoding failure, give "".
     */
    public static String encodeUrlParams(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return URLEncoder.encode(str, "UTF-8").replaceAll("\\+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 在url后追加属性参数
     *
     * @param sb
     * @param attr
     * @param values
     */
    public static void appendAttrValue(StringBuffer sb, String attr, String... values) {
        // If attr already appears after ? or &, nothing is added. Otherwise each value becomes its
        // own attr=value pair, using ? for the first parameter and & after that. For example, "x"
        // with attr a and values 1, 2 becomes "x?a=1&a=2". Values are appended unencoded.
        boolean flag = sb.indexOf("?" + attr + "=") != -1 || sb.indexOf("&" + attr + "=") != -1;
        if (!flag) {
            for (String value : values) {
                if (sb.indexOf("?") == -1)
                    sb.append("?");
                else
                    sb.append("&");
                sb.append(attr);
                sb.append("=");
                sb.append(value);
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true when the back press was used to go back in the web history.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.getWebView().onPause();
            isOnPause = true;
        }

    }


    /**
     * Starts true, so the first onResume after creation calls WebView.onResume. The flag changes
     * only when webView exists, so a resume skipped for lack of a view is retried on the next
     * onResume.
     */
    public Boolean isOnPause = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isOnPause) {
            if (webView != null) {
                isOnPause = false;
                webView.getWebView().onResume();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnPause = false;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_webview;
    }

    protected void configWebView() {

        webView.loadUrl(url, ParamUtils.getUserAgentString());
        webView.setCacheEnable(false);
    }


    /**
     * Uses only the first picked item. Both an empty result and a cancel call clearPaperItem, so
     * each picker outcome is reported to the web view.
     */
    private MyResultCallback myResultCallback = new MyResultCallback() {
        @Override
        public void onResult(List<LocalMedia> result) {
            super.onResult(result);
            if (result != null && result.size() > 0) {
                String path = getRealPath(result.get(0));
                Uri[] uris = new Uri[1];
                uris[0] = getUriFromPath(path);
                webView.sendPaperItem(uris);
            } else {
                webView.clearPaperItem();
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
            webView.clearPaperItem();
        }

    };

    @Override
    public void OnChoiseItem() {
        // Empties the earlier selection held in data, so each picker session starts with nothing
        // selected.
        if (data != null && data.size() > 0) {
            data.clear();
        }
        openPhotoSelect(myResultCallback);
    }

    /**
     * Only above API level N (7.1 on; 7.0 itself takes the file branch) is a content Uri built
     * through FileProvider with authority package name plus ".fileProvider". Below that, a file
     * Uri is used.
     */
    private Uri getUriFromPath(String path) {
        Uri path1;
        File file = new File(path);
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N) {
            path1 = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", file);//通过FileProvider创建一个content类型的Uri(android 7.0需要这样的方法跨应用访问)
        } else {
            path1 = Uri.fromFile(new File(path));
        }
        return path1;
    }

}
