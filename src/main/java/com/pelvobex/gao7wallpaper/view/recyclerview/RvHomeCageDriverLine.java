package com.pelvobex.gao7wallpaper.view.recyclerview;

import android.content.Context;

/**
 * Spacing for the home page's horizontal strip of categories: 15 dp margin before the first and
 * after the last item, 8 dp between items.
 */
public class RvHomeCageDriverLine extends RvHomeAuthorDriverLine {

    public RvHomeCageDriverLine(Context context) {
        super(context, 15, 8);
    }
}
