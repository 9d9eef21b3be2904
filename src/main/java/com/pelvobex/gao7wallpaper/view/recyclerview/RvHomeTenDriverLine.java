package com.pelvobex.gao7wallpaper.view.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the home page's horizontal strip of new wallpapers: 10 dp before the first item,
 * between items and after the last one.
 */
public class RvHomeTenDriverLine extends RecyclerView.ItemDecoration {

    private final int mEdge;
    private final int mSpace;

    public RvHomeTenDriverLine(Context context) {
        mEdge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The first item keeps the page margin on its left, every other item is spaced from the
        // one before it, and the last item keeps the page margin on its right.
        outRect.left = position == 0 ? mEdge : mSpace;
        outRect.right = position == state.getItemCount() - 1 ? mEdge : 0;
    }
}
