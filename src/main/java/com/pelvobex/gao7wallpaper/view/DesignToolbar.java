package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The toolbar used on collapsing screens. It is MyToolbar (layout view_toolbar, back icon reaching
 * the OnClickViewListener, MyToolbar styleable for title text and size) with the title setter
 * those screens call.
 */
public class DesignToolbar extends MyToolbar {

    public DesignToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DesignToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null or empty clears the title, as MyToolbar.setTitle does.
     */
    public void setTitleName(String titleName) {
        setTitle(titleName);
    }
}
