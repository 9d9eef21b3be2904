package com.pelvobex.gao7wallpaper.view.base;

public enum ViewStatus {

    VLoading,   //正在加载
    VError,     //加载出错
    VEmpty,     //没有数据
    VSuccess    //加载成功
}
