/*
 * Shows one author's albums as a paged vertical list that loads more pages as the user scrolls.
 * The user id travels in the fragment arguments from getInstance and is read back in loadData.
 * initData creates the model, initUI builds the adapter over albumItemList, and requestData asks
 * the model for the page at pageIndex, with this fragment as the listener. onSuccess appends each
 * page and advances pageIndex, onError marks the load-more as failed, and taps on papers or albums
 * are handed to the parent fragment.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AuthorAlbumAdapter;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorWorkList;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AuthorWorksFragment extends MFChildFragment implements OnRequestListener<GsonAuthorWorkList> {

    @BindView(R.id.rv_paper)
    RecyclerView rvPaper;
    private AuthorAlbumAdapter authorAlbumAdapter;
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent to the model as the user
     * id.
     */
    private int userID=0;
    private IAuthorModel authorModel;
    private List<AlbumItem> albumItemList=new ArrayList<>();
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;

    public static AuthorWorksFragment getInstance(int tUserID){
        AuthorWorksFragment authorWorksFragment=new AuthorWorksFragment();
        Bundle bundle=new Bundle();
        // The key is the class's full name, the same key loadData reads back.
        bundle.putInt(AuthorWorksFragment.class.getName(),tUserID);
        authorWorksFragment.setArguments(bundle);
        return authorWorksFragment;
    }


    @Override
    public int setLayout() {
        return R.layout.fragment_authorwork;
    }

    @Override
    public void loadData() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            userID=bundle.getInt(AuthorWorksFragment.class.getName());
        }
    }

    @Override
    public void requestData() {
        // Needs initData to have run first, because authorModel is only created there.
        authorModel.loadAuthorWorkList(userID,pageIndex,this);
    }

    @Override
    public void initListener() {
        // Needs initUI to have run first, because the adapter is only created there.
        authorAlbumAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });

        authorAlbumAdapter.setOnClickAlbumPaper(new AuthorAlbumAdapter.OnClickAlbumPaper() {
            @Override
            public void onClickItem(List<PaperItem> paperItem, final int pos) {
                startParentsShowPaper(AuthorWorksFragment.this,paperItem,pos);
            }

            @Override
            public void onShowAlbum(AlbumItem albumItem) {
                startParentsShowAlbum(AuthorWorksFragment.this,albumItem);
            }
        });
    }

    @Override
    public void initData() {
        authorModel=new AuthorModel();
    }

    @Override
    public void initUI(View view) {
        llBase.setStatus(ViewStatus.VLoading);
        // albumItemList is given to the adapter here; onSuccess appends to it and then notifies
        // the adapter.
        authorAlbumAdapter=new AuthorAlbumAdapter(this,albumItemList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        rvPaper.setLayoutManager(linearLayoutManager);
        rvPaper.setAdapter(authorAlbumAdapter);
    }

    @Override
    public void onSuccess(GsonAuthorWorkList data) {
        // Only the first response moves the layout out of the loading state; later pages leave the
        // current status as it is.
        if(llBase.getMstatus()==ViewStatus.VLoading){
            llBase.setStatus(ViewStatus.VSuccess);
        }
        if(data!=null){
            // Any non-null response advances the page, even one with no items. After a first
            // success from page 0, the next load-more asks for page 1.
            pageIndex++;
        }
        if(data!=null&&data.getArray().size()>0){
            albumItemList.addAll(data.getArray());
            authorAlbumAdapter.notifyDataSetChanged();
        }
        // A null response counts as having no next page, which ends load-more.
        isLoadFinish(authorAlbumAdapter,data!=null&&data.isHasNext());
    }

    @Override
    public void onError(String code, String message) {
        // An error also leaves the loading state, so the list area is shown instead of the loading
        // view. pageIndex is not advanced, so the next load-more asks for the same page again.
        if(llBase.getMstatus()==ViewStatus.VLoading){
            llBase.setStatus(ViewStatus.VSuccess);
        }
        authorAlbumAdapter.getLoadMoreModule().loadMoreFail();
    }
}
