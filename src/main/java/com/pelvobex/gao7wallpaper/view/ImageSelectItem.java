/*
 * Shows up to MAX_NUM LocalMedia thumbnails in a four-column grid of square cells, built entirely
 * in code. setdata and removePosition change mList and then refresh the one ImageAdapter, which
 * derives its item count and view types from the size of mList. An add cell is appended only while
 * the list holds fewer than MAX_NUM images. Every cell is the same SquareLayout with an image and
 * a delete mark, and onBindViewHolder switches it between the image and add roles. Both branches
 * therefore reset the listeners, scale type and delete mark's visibility, because a recycled cell
 * may have held the other role.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images, four to a row, each with a delete mark, followed by an add slot while
 * fewer than MAX_NUM images are shown. Taps go to OnClickItemListner: -1 for the add slot, the
 * image's position for its delete mark. The view keeps its own copy of the list, so the caller
 * removes from its list and calls removePosition with the same position.
 */
public class ImageSelectItem extends RecyclerView {

    /**
     * Same limit as the picker of the complaint screen.
     */
    public static final int MAX_NUM = 5;
    private static final int SPAN_COUNT = 4;
    /**
     * Both types are built from the same cell; the type only picks which role onBindViewHolder
     * sets up.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    /**
     * Positions here match the caller's list only as long as both lists are changed in step.
     */
    private final List<LocalMedia> mList = new ArrayList<>();
    private OnClickItemListner onClickItemListner;

    public ImageSelectItem(Context context) {
        this(context, null);
    }

    public ImageSelectItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSelectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Nested scrolling is turned off so the grid does not join nested scrolling with an
        // enclosing scrolling parent.
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setNestedScrollingEnabled(false);
        setAdapter(new ImageAdapter());
    }

    /**
     * Replaces the shown images with a copy of list; null shows none. Images past MAX_NUM are
     * not shown.
     */
    public void setdata(List<LocalMedia> list) {
        mList.clear();
        if (list != null) {
            // A list of 7 keeps its first 5; addAll copies the elements, so later changes to the
            // caller's list do not show here.
            mList.addAll(list.size() > MAX_NUM ? list.subList(0, MAX_NUM) : list);
        }
        // The whole grid is refreshed, since the item count and the presence of the add cell may
        // both change.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * A position outside the list is ignored.
     */
    public void removePosition(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnClickItemListner(OnClickItemListner onClickItemListner) {
        this.onClickItemListner = onClickItemListner;
    }

    public interface OnClickItemListner {
        void OnClickItem(int position);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String pathOf(LocalMedia media) {
        return media.isCompressed() ? media.getCompressPath() : media.getPath();
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @Override
        public int getItemCount() {
            // Sizes 0, 3 and 5 give 1, 4 and 5 items; at 5 images there is no add cell.
            return mList.size() < MAX_NUM ? mList.size() + 1 : mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the last image are the add cell, and the count above allows at most
            // one such position.
            return position < mList.size() ? TYPE_IMAGE : TYPE_ADD;
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(new SquareLayout(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            if (getItemViewType(position) == TYPE_IMAGE) {
                holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadImages(holder.ivImage, pathOf(mList.get(position)));
                holder.ivDelete.setVisibility(VISIBLE);
                // Clears the click listener a recycled add cell may still hold, so tapping an
                // image does nothing outside its delete mark.
                holder.itemView.setOnClickListener(null);
                holder.ivDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at binding
                        // time. It is NO_POSITION while the adapter is waiting for a layout after
                        // a change, and such a click is dropped.
                        int pos = holder.getAdapterPosition();
                        if (onClickItemListner != null && pos != NO_POSITION) {
                            onClickItemListner.OnClickItem(pos);
                        }
                    }
                });
            } else {
                // A recycled image cell may still have a load pending into this view.
                GlideUtils.clearImages(holder.ivImage.getContext(), holder.ivImage);
                // CENTER shows the add icon at its own size instead of stretching it over the
                // cell.
                holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);
                holder.ivImage.setImageResource(android.R.drawable.ic_input_add);
                holder.ivDelete.setVisibility(GONE);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickItemListner != null) {
                            onClickItemListner.OnClickItem(-1);
                        }
                    }
                });
            }
        }
    }

    private class ImageHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImage;
        private final ImageView ivDelete;

        ImageHolder(SquareLayout itemView) {
            super(itemView);
            // Padding of 4 dp on every cell gives 8 dp between neighbouring images and 4 dp at the
            // grid's edges.
            int gap = dp(4);
            itemView.setPadding(gap, gap, gap, gap);
            ivImage = new ImageView(itemView.getContext());
            // The background shows behind an image that has not loaded yet and around the add
            // icon.
            ivImage.setBackgroundColor(Color.parseColor("#F2F2F2"));
            itemView.addView(ivImage, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ivDelete = new ImageView(itemView.getContext());
            ivDelete.setImageResource(android.R.drawable.ic_delete);
            // The delete mark is 20 dp and sits in the cell's top-end corner over the image,
            // inside the cell padding.
            itemView.addView(ivDelete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        }
    }

    /**
     * A cell as high as it is wide.
     */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed for both directions, so the height equals the column width;
            // a column of exactly 90 px gives a 90 by 90 cell, padding included.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
