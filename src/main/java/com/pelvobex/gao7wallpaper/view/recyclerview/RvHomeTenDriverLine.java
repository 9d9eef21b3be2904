package com.pelvobex.gao7wallpaper.view.recyclerview;

import android.content.Context;

/**
 * Spacing for the home page's horizontal strip of new wallpapers: 10 dp before the first item,
 * between items and after the last one.
 */
public class RvHomeTenDriverLine extends RvHomeAuthorDriverLine {

    public RvHomeTenDriverLine(Context context) {
        super(context, 10, 10);
    }
}
