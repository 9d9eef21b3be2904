/*
 * Passes each of the three standard view constructors straight to BaseLinLayout, so the view can
 * be created from code or inflated from XML, with or without a default style attribute.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public class RvEmptyView extends BaseLinLayout {
    public RvEmptyView(Context context) {
        super(context);
    }

    public RvEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RvEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
