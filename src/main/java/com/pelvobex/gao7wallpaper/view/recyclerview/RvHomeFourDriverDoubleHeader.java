package com.pelvobex.gao7wallpaper.view.recyclerview;

import android.content.Context;

/**
 * Spacing for two-column wallpaper grids that start with a full-width adapter header: 4 dp between
 * the columns, at both sides, above the first row under the header and below every row. The header
 * and footer rows keep no spacing.
 */
public class RvHomeFourDriverDoubleHeader extends RvHomeFourDriverDouble {

    public RvHomeFourDriverDoubleHeader(Context context) {
        super(context, 1);
    }
}
