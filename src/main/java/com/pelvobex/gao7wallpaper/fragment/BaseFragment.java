/*
 * Base for the fragment-stack screens, with the same creation order as the child base: inflate,
 * bind, loadSetting, loadData, initUI, initData, initListener, requestData. Besides paging state
 * and load-more helpers, it holds a loading dialog that is created when first needed. It also
 * hands toasts to the UI thread, so they can be called from callbacks that run on other threads.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvobex.gao7wallpaper.dialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    protected View mView;
    protected Unbinder unbinder;
    //分页信息 pageIndex 从0开始
    protected int pageIndex=0;
    protected  int pageSizes=30;
    protected static final String isExitForOpen="isExitForOpen";//是否二级or三级页面跳转的识别--针对一些界面识别做的
    protected Boolean isStartForPop=false;

    /**
     * Set once in loadSetting from the same argument as isStartForPop. setStartForPop later
     * changes only isStartForPop, so this field keeps the value the fragment was opened with.
     */
    protected Boolean isCloseFirPop=false ;

    private LoadingDialog loadingDialog;



    public abstract void initUI(View mView);

    public abstract void initData();

    public void initListener(){

    }

    public  void requestData(){

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView= LayoutInflater.from(getContext()).inflate(setLayout(),container,false);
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
            // Both flags start equal; with no arguments both stay false.
            isCloseFirPop=isStartForPop=bundle.getBoolean(isExitForOpen,false);
        }
    }

    public   void loadData(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void showWarnToast(String tips){
        if(getActivity()==null){
            return ;
        }
        // runOnUiThread hands the call to the UI thread, and showToast then does the same again
        // before it shows the toast.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(tips);
            }
        });

    }

    /**
     * Shows the same plain toast as showWarnToast.
     */
    public void showSuccessToast(String tips){
        if(getActivity()==null){
            return ;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(tips);
            }
        });

    }

    public void showToast(String tips){
        if(getContext()==null){
            return ;
        }
        if(TextUtils.isEmpty(tips)){
            return ;
        }
        if(getActivity()==null){
            return ;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The context is checked again because the fragment may detach between the post
                // and the run.
                if(getContext()!=null){
                    Toast.makeText(getContext(), tips, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * 加载完成 避開当为空的时候状态未被更新
     * @param adapter
     * @param hasNext
     */
    protected void isLoadFinish(BaseQuickAdapter adapter, Boolean hasNext){
        if(hasNext){
            adapter.getLoadMoreModule().loadMoreComplete();
        }else{
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }



    protected void showLoading(){
        // The dialog is made on the first call that has a context and reused after that; with no
        // context, nothing is shown.
        if(loadingDialog==null&&getContext()!=null){
            loadingDialog=new LoadingDialog(getContext());
        }
        if(loadingDialog!=null){
            loadingDialog.show();
        }
    }

    protected void dismissLoading(){
        // Does nothing if showLoading never built the dialog.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    public void setStartForPop(Boolean startForPop) {
        isStartForPop = startForPop;
    }
}
