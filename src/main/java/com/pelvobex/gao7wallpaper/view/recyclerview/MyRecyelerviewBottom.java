package com.pelvobex.gao7wallpaper.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.listener.ISmartScrollChangedListener;

/**
 * Vertical list that tells ISmartScrollChangedListener when a scroll brings it to its top or its
 * bottom edge. Each edge is reported once per arrival, not on every scroll step spent there, and
 * only when a scroll (not a layout) got it there.
 */
public class MyRecyelerviewBottom extends RecyclerView {

    private ISmartScrollChangedListener mSmartScrollChangedListener;
    private boolean isAtTop;
    private boolean isAtBottom;

    public MyRecyelerviewBottom(Context context) {
        this(context, null);
    }

    public MyRecyelerviewBottom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyelerviewBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener smartScrollChangedListener) {
        mSmartScrollChangedListener = smartScrollChangedListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        boolean top = !canScrollVertically(-1);
        boolean bottom = !canScrollVertically(1);
        // dy is 0 after a layout pass: that only records where the list stands.
        if (mSmartScrollChangedListener != null && dy != 0) {
            if (top && !isAtTop) {
                mSmartScrollChangedListener.onScrolledToTop();
            }
            if (bottom && !isAtBottom) {
                mSmartScrollChangedListener.onScrolledToBottom();
            }
        }
        isAtTop = top;
        isAtBottom = bottom;
    }
}
