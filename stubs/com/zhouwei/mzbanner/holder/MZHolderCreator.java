/*
 * Stand-in for MZBannerView's MZHolderCreator (com.zhouwei.mzbanner.holder, not served by any
 * registry), written from the app's callers only (adapter/HomeBannerAdapter).
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    /**
     * A new holder; the banner asks for one per page it makes.
     */
    VH createViewHolder();
}
