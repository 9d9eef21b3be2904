/*
 * Deprecated fragment that only supplies the fragment_albumpaper_expand layout; its data and UI
 * methods are empty.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import com.pelvobex.gao7wallpaper.R;

@Deprecated
public class AlbumPaperExpandFragment extends BaseMFragment {
    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_albumpaper_expand;
    }

    @Override
    public void initUI(View view) {

    }
}
