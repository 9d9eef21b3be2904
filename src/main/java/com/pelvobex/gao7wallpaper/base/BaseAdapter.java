package com.pelvobex.gao7wallpaper.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the item click callback shared by list popups.
 */
public abstract class BaseAdapter {

    public interface OnItemClickListener {

        /**
         * 条目点击回调
         *
         * @param recyclerView RecyclerView 对象
         * @param itemView     被点击的条目对象
         * @param position     被点击的条目位置
         */
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
