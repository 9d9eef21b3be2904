/*
 * Stand-in for MZBannerView's MZViewHolder (com.zhouwei.mzbanner.holder, not served by any
 * registry), written from the app's callers only (adapter/HomeBannerAdapter.MyViewHolder).
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    /**
     * Makes the view of one banner page.
     */
    View createView(Context context);

    /**
     * Fills the page made by createView with the item at position of the list given to setPages.
     */
    void onBind(Context context, int position, T data);
}
