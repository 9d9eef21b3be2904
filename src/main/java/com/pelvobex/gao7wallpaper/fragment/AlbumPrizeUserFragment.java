/*
 * Shows a paged list of users who liked one album. getInstance stores the album id in the
 * arguments, loadData reads it back, and requestData asks AlbumModel for page pageIndex of
 * pageSizes entries, with this fragment as the callback. onSuccess appends each non-empty page to
 * infoList, which the adapter shares, and advances pageIndex. The adapter's load-more hook calls
 * requestData again, so pages are fetched one after another. Pull-to-refresh does not reload; it
 * ends at once and hands the gesture to an outside scroll listener.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AlbumLikeAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonLikeAlbumUser;
import com.pelvobex.gao7wallpaper.bean.SimpleAuthorInfo;
import com.pelvobex.gao7wallpaper.listener.ISmartScrollChangedListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AlbumModel;
import com.pelvobex.gao7wallpaper.model.IAlbumModel;
import com.pelvobex.gao7wallpaper.view.MoveTopMoreView;
import com.pelvobex.gao7wallpaper.view.recyclerview.MyRecyelerviewBottom;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 专辑点赞
 */
public class AlbumPrizeUserFragment extends BaseMFragment implements OnRequestListener<GsonLikeAlbumUser> {
    /**
     * Zero means no album: Bundle.getInt returns 0 when the key is absent, and loadData leaves the
     * field at 0 when there are no arguments.
     */
    private int albumID=0;
    private AlbumLikeAdapter albumLikeAdapter;
    /**
     * Backing list given to the adapter in initUI; onSuccess appends to it in place and then
     * notifies the adapter, so the list object must not be replaced.
     */
    private List<SimpleAuthorInfo>infoList=new ArrayList<>();
    private IAlbumModel albumModel;
    @BindView(R.id.rv_album_user)
    MyRecyelerviewBottom rvAlbumUser;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Optional; when set, a pull-down on the refresh layout is passed to it as onScrolledToTop.
     */
    private ISmartScrollChangedListener iSmartScrollChangedListener;

    /**
     * The album id is stored with this class's name as the key, the same key loadData reads.
     */
    public static AlbumPrizeUserFragment getInstance(int albumID) {
        AlbumPrizeUserFragment fragment = new AlbumPrizeUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(AlbumPrizeUserFragment.class.getName(), albumID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            this.albumID=bundle.getInt(AlbumPrizeUserFragment.class.getName());
        }
    }

    @Override
    public void requestData() {
        albumModel.loadAlbumPrizeUser(pageIndex,pageSizes,albumID,this);
    }

    @Override
    public void initData() {
        // The adapter is built in initUI, so this line needs initUI to have run first, or
        // albumLikeAdapter is still null.
        albumModel=new AlbumModel();
        albumLikeAdapter.showLoadingView(getContext());
    }

    @Override
    public void initUI(View view) {
        albumLikeAdapter=new AlbumLikeAdapter(this,infoList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        rvAlbumUser.setLayoutManager(linearLayoutManager);
        rvAlbumUser.setAdapter(albumLikeAdapter);

        refresh.setEnableRefresh(true);
        // Refresh stays on only as a pull gesture and load-more is off at this level; paging runs
        // through the adapter's load-more module instead.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MoveTopMoreView(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh at once without requesting data; the pull only signals that the
                // list was dragged past its top.
                refresh.finishRefresh();
                if(iSmartScrollChangedListener!=null){
                    iSmartScrollChangedListener.onScrolledToTop();
                }
            }
        });
    }

    @Override
    public void initListener() {
        albumLikeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page at the current pageIndex, which onSuccess has already moved
                // past the last loaded page.
                requestData();
            }
        });
        if(iSmartScrollChangedListener!=null){
            rvAlbumUser.setScanScrollChangedListener(new ISmartScrollChangedListener() {
                @Override
                public void onScrolledToBottom() {

                }

                @Override
                public void onScrolledToTop() {

                }
            });
        }
    }

    public void setiSmartScrollChangedListener(ISmartScrollChangedListener iSmartScrollChangedListener) {
        this.iSmartScrollChangedListener = iSmartScrollChangedListener;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_album_commont;
    }

    @Override
    public void onSuccess(GsonLikeAlbumUser result) {
        // Case order matters: an empty or missing first page shows the empty view, a null result
        // on a later page ends load-more, and anything else is appended. For example, page 0 with
        // 20 users and hasNext true adds 20 rows, sets pageIndex to 1 and leaves load-more open.
        if(pageIndex==0&&(result==null||result.getArray()==null||result.getArray().isEmpty())){
            albumLikeAdapter.showEmptyData(getContext());
        }else if(result==null){
            albumLikeAdapter.getLoadMoreModule().loadMoreEnd();
        }else {
            // An empty later page adds nothing and keeps pageIndex, but isLoadFinish still gets
            // hasNext to decide whether more can load.
            if(result!=null&&result.getArray()!=null&&result.getArray().size()>0) {
                pageIndex++;
                infoList.addAll(result.getArray());
                albumLikeAdapter.notifyDataSetChanged();
            }
            isLoadFinish(albumLikeAdapter,result.isHasNext());
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // A failure on the first page shows the empty view; on later pages the load-more state is
        // marked failed while the rows already shown stay.
        if(pageIndex==0){
            albumLikeAdapter.showEmptyData(getContext());
        }else {
            albumLikeAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
