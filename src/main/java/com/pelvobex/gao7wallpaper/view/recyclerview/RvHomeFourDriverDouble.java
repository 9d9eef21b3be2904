package com.pelvobex.gao7wallpaper.view.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for two-column wallpaper grids: 4 dp between the columns, at both sides, above the first
 * row and below every row.
 */
public class RvHomeFourDriverDouble extends RecyclerView.ItemDecoration {

    private final int mSpace;
    /** The row group of the first row of items, which also gets the spacing above it. */
    private final int mFirstRow;

    public RvHomeFourDriverDouble(Context context) {
        this(context, 0);
    }

    protected RvHomeFourDriverDouble(Context context, int firstRow) {
        mFirstRow = firstRow;
        mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = manager.getSpanCount();
        // Items spanning the whole row (adapter header, footer, load-more view) keep no spacing.
        if (params.getSpanSize() == spanCount) {
            return;
        }
        int column = params.getSpanIndex();
        // Equal gaps between columns and at both outer edges: each cell gives up its share.
        outRect.left = mSpace - column * mSpace / spanCount;
        outRect.right = (column + 1) * mSpace / spanCount;
        if (manager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == mFirstRow) {
            outRect.top = mSpace;
        }
        outRect.bottom = mSpace;
    }
}
