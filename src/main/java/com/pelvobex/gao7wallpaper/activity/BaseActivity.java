/*
 * Base class for the app's activities. onCreate sets the layout that setLayout returns and binds
 * ButterKnife views. It then calls loadData, initUI, initData, initListener and requestData in
 * that fixed order. Subclasses must supply the layout, initUI and initData; the other hooks are
 * empty and can be overridden.
 */
package com.pelvobex.gao7wallpaper.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Ui Activity 基类
 */

public abstract class BaseActivity extends SupportActivity{
    /**
     * 布局
     */
    public abstract int setLayout();

    /**
     *初始化视图控件
     */
    public abstract void initUI();

    /**
     *初始化数据
     */
    public abstract void initData();

    /**
     * 初始化
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        // Binding has to come after setContentView so the views exist. It comes before initUI so
        // @BindView fields are already set when subclass code runs.
        ButterKnife.bind(this);
        // loadData runs before initUI, so a subclass can read intent extras that its UI depends
        // on.
        loadData();
        initUI();
        initData();
        initListener();
        requestData();
    }

    public void loadData()
    {

    }

    /**
     * 监听器
     */
    public void initListener()
    {

    }

    /**
     * 停止Handel
     */
    public void stopLoading()
    {

    }
    /**
     * 开启Handel
     */
    public void setLoading()
    {

    }
    public void requestData()
    {

    }


}
