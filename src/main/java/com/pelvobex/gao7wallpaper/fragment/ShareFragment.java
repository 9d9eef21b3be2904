/*
 * Opens the page at the given URL with the title 个人主页 through WebviewFragment, and shows a share
 * dialog as soon as the UI is built.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelvobex.gao7wallpaper.dialog.ShareDialog;

public class ShareFragment extends WebviewFragment {

    private ShareDialog shareDialog;

    public static ShareFragment getInstance(String Url) {
        Bundle bundle = new Bundle();
        bundle.putString("WebviewUrl", Url);
        bundle.putString("TitleName", "个人主页");
        ShareFragment shareFragment = new ShareFragment();
        shareFragment.setArguments(bundle);
        return shareFragment;
    }

    @Override
    public void initUI(View view) {
        // The parent's UI setup runs first, so the page view is in place before the dialog is
        // shown over it.
        super.initUI(view);
        shareDialog = new ShareDialog(getContext());
        shareDialog.show();

    }


}
