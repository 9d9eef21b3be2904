/*
 * Click callback for a list item, giving the view, its position and its PaperItem.
 */
package com.pelvobex.gao7wallpaper.listener;

import android.view.View;

import com.pelvobex.gao7wallpaper.bean.PaperItem;

/**
 * 点击item的回调
 */
public interface OnClickRvItemListener{
    void  OnClickItem(View view,int position,PaperItem paperItem);
}
