/*
 * Loads PaperItem pages from AuthorModel.loadUserFace into a three-column grid backed by
 * objectList. initData creates the model and initUI creates the adapter, so both must come before
 * initListener, which requests page pageIndex, and before requestData, which registers the
 * load-more callback for later pages. Responses arrive in onSuccess or onError.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.SimplePaperAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonSimplePaperList;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;

import java.util.ArrayList;
import java.util.List;

public class UserOwnFacefragment extends MFChildFragment implements OnRequestListener<GsonSimplePaperList> {

    private IAuthorModel authorModel;

    public static UserOwnFacefragment getInstance() {
        return new UserOwnFacefragment();
    }

    public int setLayout() {
        return R.layout.fragment_user_goods_face;
    }
    @BindView(R.id.rv_paper)
    RecyclerView rvPaper;
    /**
     * Created in initUI; requestData, initListener, onSuccess and onError all use it.
     */
    private SimplePaperAdapter simplePaperAdapter;

    /**
     * Kept in step with objectList so a tapped item can be located and the full list handed to
     * startParentsShowPaper.
     */
    private List<PaperItem> paperItemList=new ArrayList<>();
    private List<Object> objectList=new ArrayList<>();
    @Override
    public void initData() {
        authorModel=new AuthorModel();
    }
    @Override
    public void requestData() {
        // The lambda reads pageIndex when it fires, so it requests whatever page onSuccess has
        // advanced to.
        simplePaperAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> authorModel.loadUserFace(pageIndex,pageSizes,this));
    }

    public void initListener() {
        authorModel.loadUserFace(pageIndex,pageSizes,this);
        simplePaperAdapter.setOnClickRvItemListener((view, position, paperItem) -> {
            // The position comes from paperItemList, not from the adapter's position argument;
            // indexOf yields -1 for an item that is not found.
            final int indexOf = paperItemList.indexOf(paperItem);
            startParentsShowPaper(UserOwnFacefragment.this, paperItemList, indexOf);
        });
    }


    @Override
    public void initUI(View rootView) {
        simplePaperAdapter=new SimplePaperAdapter(this,objectList);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
        rvPaper.setLayoutManager(gridLayoutManager);
        rvPaper.setAdapter(simplePaperAdapter);
        simplePaperAdapter.showLoadingView(getContext());
    }


    @Override
    public void onSuccess(GsonSimplePaperList gsonSimplePaperList) {

        // The loading view is replaced only on a response that comes while status is VLoading; if
        // that is page 0 with no items, the empty view follows.
        if(simplePaperAdapter.getmViewStatus()==ViewStatus.VLoading){
            simplePaperAdapter.showSuccess(getContext());
            if(pageIndex==0&&(gsonSimplePaperList==null||gsonSimplePaperList.getArray()==null||gsonSimplePaperList.getArray().size()==0)){
                simplePaperAdapter.showEmptyData(getContext());
            }
        }

        // Only a non-empty page moves pageIndex on, for example from 0 to 1 after 20 items; an
        // empty page leaves the next request at the same index.
        if(gsonSimplePaperList!=null&&gsonSimplePaperList.getArray()!=null&&gsonSimplePaperList.getArray().size()>0){
            pageIndex++;
            objectList.addAll(gsonSimplePaperList.getArray());
            final List<PaperItem> array = gsonSimplePaperList.getArray();
            paperItemList.addAll(array);
            simplePaperAdapter.notifyDataSetChanged();
        }
        if(gsonSimplePaperList!=null){
            isLoadFinish(simplePaperAdapter,gsonSimplePaperList.isHasNext());
        }
        // A null body marks the load-more as failed, as onError does.
        if(gsonSimplePaperList==null){
            simplePaperAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onError(String code, String msg) {
        // An error before the first page shows the empty view; after that, only the load-more is
        // marked as failed.
        if(simplePaperAdapter.getmViewStatus()==ViewStatus.VLoading){
            simplePaperAdapter.showSuccess(getContext());
            if(pageIndex==0){
                simplePaperAdapter.showEmptyData(getContext());
            }
        }
        simplePaperAdapter.getLoadMoreModule().loadMoreFail();
    }
}
