/*
 * Generic click callback that passes the clicked view and an associated object.
 */
package com.pelvobex.gao7wallpaper.listener;

import android.view.View;

public interface OnClickItemListener<T>{
    void onClickView(View view, T object);
}
