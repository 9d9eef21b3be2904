/*
 * Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout, not served by any registry),
 * written from the app's callers only (SearchcontentFragment: setAdapter). Its children are the
 * views its TagAdapter makes, one per item, in wrapped rows; taps go to the listeners those views
 * carry.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mTagAdapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (mTagAdapter != null) {
            mTagAdapter.setLayout(null);
        }
        mTagAdapter = adapter;
        adapter.setLayout(this);
        buildTags();
    }

    void buildTags() {
        removeAllViews();
        addTags(mTagAdapter);
    }

    private <T> void addTags(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
