package com.pelvobex.gao7wallpaper.manager;

import android.view.View;

/**
 * 头部布局管理器
 */
public interface IHeadManager {

    /**
     * 设置布局文件ID
     * @return
     */
    public int setLayout();

    /**
     * 设置数据流动
     */
    public void loadData();

    /**
     * 设置事件监听
     */
    public void initListener();

    /**
     * 获取初始View
     * @return
     */
    public View setContentView();
}
