/*
 * Single-method click callback that receives only the clicked view.
 */
package com.pelvobex.gao7wallpaper.listener;

import android.view.View;

public interface OnClickViewListener {
    void onClickView(View view);
}
