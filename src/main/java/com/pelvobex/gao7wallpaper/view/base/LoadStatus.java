package com.pelvobex.gao7wallpaper.view.base;

public enum LoadStatus {

    VLoading,   //正在加载
    VError,     //加载出错
    VSuccess,   //加载成功
    VEnd        //结束加载
}
