/*
 * Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout, not served by any registry),
 * written from the app's callers only: adapter/HistoryWordAdapter and adapter/HotWordAdapter extend
 * it, SearchcontentFragment calls notifyDataChanged after changing the list it passed in.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    /**
     * datas is kept, not copied: changes to it show after notifyDataChanged.
     */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * Makes the view of the tag at position; parent is the layout it goes into.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Rebuilds the tags of the TagFlowLayout this adapter is set on.
     */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.buildTags();
        }
    }

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }
}
