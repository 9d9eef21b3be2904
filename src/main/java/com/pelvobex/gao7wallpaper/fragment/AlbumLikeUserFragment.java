/*
 * Lists the users who liked an album, one page at a time. The album ID comes from the arguments.
 * requestData asks the model for page pageIndex with pageSizes entries. onSuccess appends each
 * non-empty page and advances pageIndex, and the adapter's load-more module calls requestData
 * again for the next page. Pull-to-refresh does not reload anything: it ends at once and only
 * reports reaching the top to the outer scroll listener.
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

public class AlbumLikeUserFragment extends BaseMFragment implements OnRequestListener<GsonLikeAlbumUser> {
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int albumID = 0;
    @BindView(R.id.rv_album_user)
    MyRecyelerviewBottom rvAlbumUser;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private List<SimpleAuthorInfo> infoList = new ArrayList<>();
    private AlbumLikeAdapter albumLikeAdapter;
    private ISmartScrollChangedListener iSmartScrollChangedListener;
    private IAlbumModel albumModel;


    public static AlbumLikeUserFragment getInstance(int albumID) {
        AlbumLikeUserFragment albumLikeUserFragment = new AlbumLikeUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(AlbumLikeUserFragment.class.getName(), albumID);
        albumLikeUserFragment.setArguments(bundle);

        return albumLikeUserFragment;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            albumID = bundle.getInt(AlbumLikeUserFragment.class.getName());
        }
    }

    @Override
    public void requestData() {
        // pageIndex advances only after a non-empty page succeeds, so a failed page is retried
        // with the same index when load-more fires again.
        albumModel.loadAlbumLikeUser(albumID, pageIndex, pageSizes, this);

    }

    @Override
    public void initListener() {
        // Paging is driven by the adapter's load-more module, not by the refresh layout, whose own
        // load-more is disabled in initUI.
        albumLikeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        if (iSmartScrollChangedListener == null)
            return;
        rvAlbumUser.setScanScrollChangedListener(new ISmartScrollChangedListener() {
            @Override
            public void onScrolledToTop() {
            }

            @Override
            public void onScrolledToBottom() {
            }
        });
    }

    @Override
    public void initData() {
        albumModel = new AlbumModel();
        // The loading view remains until the first response replaces it with data or the empty
        // view. This requires the adapter that initUI creates.
        albumLikeAdapter.showLoadingView(getContext());
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_album_commont;
    }

    @Override
    public void initUI(View view) {
        albumLikeAdapter = new AlbumLikeAdapter(this, infoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvAlbumUser.setLayoutManager(linearLayoutManager);
        rvAlbumUser.setAdapter(albumLikeAdapter);

        refresh.setEnableRefresh(true);
        // The refresh layout is used only for its pull-down gesture; paging stays with the
        // adapter.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MoveTopMoreView(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The refresh ends immediately without reloading. The pull is passed on to the
                // outer listener as reaching the top, so the enclosing screen can react.
                refresh.finishRefresh();
                if (iSmartScrollChangedListener != null)
                    iSmartScrollChangedListener.onScrolledToTop();
            }
        });
    }

    /**
     * A missing or empty array on the first page means no likes, so the empty view is shown instead of
     * ending load-more.
     */
    @Override
    public void onSuccess(GsonLikeAlbumUser data) {
        if (pageIndex == 0 && (data == null || data.getArray() == null || data.getArray().isEmpty())) {
            albumLikeAdapter.showEmptyData(getContext());
            return;
        }
        // On a page after the first, a null response ends load-more without changing the list.
        if (data == null) {
            albumLikeAdapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        // For example, page 0 with 20 users moves pageIndex to 1 and the list to 20 entries. An
        // empty later page adds nothing but still reaches isLoadFinish with its hasNext flag.
        if (data.getArray() != null && data.getArray().size() > 0) {
            pageIndex++;
            infoList.addAll(data.getArray());
            albumLikeAdapter.notifyDataSetChanged();
        }
        isLoadFinish(albumLikeAdapter, data.isHasNext());
    }

    @Override
    public void onError(String code, String msg) {
        // A failed first page leaves nothing to show, so the empty view appears. A failed later
        // page marks load-more as failed and keeps the rows already loaded.
        if (pageIndex == 0) {
            albumLikeAdapter.showEmptyData(getContext());
        } else {
            albumLikeAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void setScrollChangeListener(ISmartScrollChangedListener iSmartScrollChangedListener) {
        this.iSmartScrollChangedListener = iSmartScrollChangedListener;
    }
}
