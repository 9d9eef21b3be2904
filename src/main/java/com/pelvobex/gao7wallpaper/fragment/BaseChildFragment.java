/*
 * Base for child fragments built from a layout id. onCreateView inflates the layout and binds
 * views, then runs loadSetting, loadData, initUI, initData, initListener and requestData in that
 * order. Subclasses may therefore use bound views in initUI, and must create the objects their
 * listeners or requests use in initUI or initData. The class also holds paging state and helpers
 * for toasts and for ending a load-more.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseChildFragment extends Fragment {

    protected View mView;
    protected Unbinder unbinder;
    //分页信息 pageIndex 从0开始
    protected int pageIndex=0;
    protected  int pageSizes=30;
    protected static final String isExitForOpen="isExitForOpen";//是否二级or三级页面跳转的识别--针对一些界面识别做的
    /**
     * Filled from the isExitForOpen argument in loadSetting; it stays false when there are no
     * arguments or the key is absent.
     */
    protected Boolean isStartForPop=false;


    public abstract void initUI(View mView);

    public abstract void initData();

    public void initListener(){

    }

    public  void requestData(){

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView= LayoutInflater.from(getContext()).inflate(setLayout(),container,false);
        // The unbinder kept here is released in onDestroyView.
        unbinder=ButterKnife.bind(this,mView);
        loadSetting();
        loadData();
        initUI(mView);
        initData();
        initListener();
        requestData();
        return mView;
    }

    public abstract int setLayout();


    public void loadSetting(){
        Bundle bundle = getArguments();
        if(bundle!=null){
            isStartForPop=bundle.getBoolean(isExitForOpen,false);
        }
    }

    public   void loadData(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void showToast(String tips){
        if(getContext()==null){
            return ;
        }
        // Null or empty text shows nothing, as does a fragment with no context.
        if(TextUtils.isEmpty(tips)){
            return ;
        }
        Toast.makeText(getContext(), tips, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载完成 避開当为空的时候状态未被更新
     * @param adapter
     * @param hasNext
     */
    protected void isLoadFinish(BaseQuickAdapter adapter, Boolean hasNext){
        // hasNext is unboxed, so it must not be null. True marks the current load as done with
        // more pages to come; false tells the adapter there is nothing more to load.
        if(hasNext){
            adapter.getLoadMoreModule().loadMoreComplete();
        }else{
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }


}
