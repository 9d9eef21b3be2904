package com.pelvobex.gao7wallpaper.view.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the home page's horizontal strip of recommended authors: 15 dp margin before the
 * first and after the last item, 12 dp between items.
 */
public class RvHomeAuthorDriverLine extends RecyclerView.ItemDecoration {

    private final int mEdge;
    private final int mSpace;

    public RvHomeAuthorDriverLine(Context context) {
        this(context, 15, 12);
    }

    protected RvHomeAuthorDriverLine(Context context, int edgeDp, int spaceDp) {
        mEdge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeDp, context.getResources().getDisplayMetrics());
        mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp, context.getResources().getDisplayMetrics());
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
