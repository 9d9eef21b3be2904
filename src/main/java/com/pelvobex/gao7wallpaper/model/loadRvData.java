/*
 * Interface pairing a setup call that receives a RecyclerView and a BaseLinLayout with a
 * no-argument loadEmptyData call.
 */
package com.pelvobex.gao7wallpaper.model;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public interface loadRvData {

    public void initView(RecyclerView rv, BaseLinLayout rl);

    public void loadEmptyData();
}
