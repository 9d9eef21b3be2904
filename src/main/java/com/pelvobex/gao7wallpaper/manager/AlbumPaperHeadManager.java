/*
 * Builds a header view whose description stays hidden until setAlbumDesc receives non-empty text,
 * which fills it in and shows it.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;

public class AlbumPaperHeadManager extends BaseHeaderManager {
    private TextView tvAlbumdesc;

    public AlbumPaperHeadManager(Context context) {
        super(context);
    }

    @Override
    public int setLayout() {
        return R.layout.head_album_paper_fragment;
    }

    @Override
    protected void initUI(View view) {
        tvAlbumdesc = (TextView) view.findViewById(R.id.tv_albumdesc);
        // Runs inside the base constructor, so the description starts hidden before any text can
        // be set.
        tvAlbumdesc.setVisibility(View.GONE);
    }

    public void setAlbumDesc(String albumDesc) {
        // Null or empty text is ignored, so the description stays hidden or keeps its earlier
        // text.
        if (TextUtils.isEmpty(albumDesc))return;
        tvAlbumdesc.setText(albumDesc);
        tvAlbumdesc.setVisibility(View.VISIBLE);
    }
}
