/*
 * Base for helpers that inflate a layout and wire it up inside their constructor. Either
 * constructor inflates setLayout() without a parent and then calls initUI, initData, loadData and
 * initListener in that order. Subclasses override these hooks and expose the inflated tree through
 * getView. Because the hooks run inside the constructor, a subclass's own field initializers and
 * constructor body run only after them.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseHeaderManager {
    OnClickItemListener onClickItemListener;

    public interface OnClickItemListener{
        void onClick(View view);
    }
    protected Context context;
    protected View view;
    protected Fragment myFragment;

    /**
     * Leaves myFragment null, so a subclass that reads myFragment in its hooks must use the
     * Fragment constructor.
     */
    public BaseHeaderManager(Context context){
        this.context = context;
        //初始化界面和参数
        view = LayoutInflater.from(context).inflate(setLayout(), null);
        initUI(view);
        initData();
        //加载数据
        loadData();
        initListener();
    }

    public BaseHeaderManager(Fragment fragment){
        // The context comes from the fragment, so the fragment must already have one when this
        // constructor runs.
        this.context = fragment.getContext();
        this.myFragment = fragment;
        //初始化界面和参数
        view = LayoutInflater.from(context).inflate(setLayout(), null);
        initUI(view);
        initData();
        //加载数据
        loadData();
        //初始化监听
        initListener();
    }

    public abstract int setLayout();

    protected abstract void initUI(View view);


    public View getView() {
        return view;
    }

    protected void initListener(){

    }

    protected void initData(){

    }

    public void loadData(){

    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }

    public Context getContext() {
        return context;
    }
}
