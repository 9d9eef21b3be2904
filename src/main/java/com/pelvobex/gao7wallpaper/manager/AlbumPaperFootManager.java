/*
 * Builds a footer view from a layout and fills in its description text. The description keeps the
 * visibility set in the layout until setAlbumDesc receives non-empty text, which then sets the
 * text and makes it visible.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;

public class AlbumPaperFootManager extends BaseHeaderManager {
    private TextView tvAlbumdesc;

    public AlbumPaperFootManager(Context context) {
        super(context);
    }

    @Override
    public int setLayout() {
        return R.layout.foot_album_paper_fragment;
    }

    @Override
    protected void initUI(View view) {
        tvAlbumdesc = (TextView) view.findViewById(R.id.tv_albumdesc);
    }

    public void setAlbumDesc(String albumDesc) {
        // Null or empty text returns early and leaves any earlier text and visibility untouched.
        if (TextUtils.isEmpty(albumDesc))return;
        tvAlbumdesc.setText(albumDesc);
        tvAlbumdesc.setVisibility(View.VISIBLE);
    }
}
