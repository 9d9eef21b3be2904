/*
 * Stand-in for LoopView's OnItemSelectedListener (com.weigan.loopview, not served by any registry),
 * written from the app's callers only (dialog/BottomProfessionDialog, dialog/BottomTimeDialog).
 */
package com.weigan.loopview;

public interface OnItemSelectedListener {

    /**
     * A scroll or fling of the wheel settled on a new item; index is its position in the items.
     */
    void onItemSelected(int index);
}
