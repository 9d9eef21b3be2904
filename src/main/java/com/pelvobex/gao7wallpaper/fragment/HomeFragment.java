/*
 * Shows the home feed: a refreshable three-column grid with a header built by HomeHeadManager and
 * paged wallpaper data from HomeMedel. initData starts the author-list load for the header, and
 * initUI sets up the loading state, grid, header view and adapter. Each page response fills the
 * header on page 0, appends walls and advances pageIndex, then sets the load-more state from
 * hasNext. Pull-to-refresh resets the page and all lists. A tap on the base layout retries the
 * request, and initListener relies on the adapter created in initUI.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.MyHomeAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonHomeData;
import com.pelvobex.gao7wallpaper.bean.GsonLastLoginIN;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnClickRvItemListener;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.HomeHeadManager;
import com.pelvobex.gao7wallpaper.model.HomeMedel;
import com.pelvobex.gao7wallpaper.model.IHomeMedel;
import com.pelvobex.gao7wallpaper.utils.TTADManager;
import com.pelvobex.gao7wallpaper.view.RefreshView;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.pelvobex.gao7wallpaper.view.recyclerview.TopGridLayoutManager;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own page-request listener, load-more handler and click listener for the base
 * layout's retry.
 */
public class HomeFragment extends BaseMFragment implements OnRequestListener<GsonHomeData>, OnLoadMoreListener, OnClickViewListener {
    @BindView(R.id.rv_home_content)
    RecyclerView rvHomeContent;

    @BindView(R.id.rf_home)
    SmartRefreshLayout rfHome;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;
    private IHomeMedel homeMedel;
    private MyHomeAdapter homeMulityAdAdapter;

    /**
     * paperlist holds only wallpapers, for tap indexes and the scrollTop size check. objectList is
     * the adapter's backing list, and the refresh path clears both.
     */
    private List<PaperItem> paperlist = new ArrayList<>();
    private List<Object> objectList = new ArrayList<>();
    private HomeHeadManager headManager;
    TopGridLayoutManager gridLayoutManager;

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }


    public void scrollTop() {
        // Past 120 wallpapers the list jumps straight to the top instead of animating a long
        // smooth scroll.
        if (paperlist.size() > 120) {
            rvHomeContent.scrollToPosition(0);
        } else {
            rvHomeContent.smoothScrollToPosition(0);
        }
    }

    @Override
    public void initData() {
        homeMedel = new HomeMedel();
        // The author list is requested once here and is not requested again on refresh; its errors
        // are ignored.
        loadAuthorList();
    }

    @Override
    public void requestData() {
        homeMedel.loadData(pageIndex, pageSizes, this);
    }

    @Override
    public void initUI(View view) {
        llBase.setStatus(ViewStatus.VLoading);
        llBase.setOnClickViewListener(this);
        rfHome.setRefreshHeader(new RefreshView(getContext()));
        headManager = new HomeHeadManager(getActivity(), this);
        gridLayoutManager = new TopGridLayoutManager(getContext(), 3);
        rvHomeContent.setLayoutManager(gridLayoutManager);
        homeMulityAdAdapter = new MyHomeAdapter(this, objectList);
        homeMulityAdAdapter.setHeaderView(headManager.getView());
        rvHomeContent.setAdapter(homeMulityAdAdapter);
        homeMulityAdAdapter.setMaxFlingVelocity(rvHomeContent, 6500);
    }

    @Override
    public void initListener() {
        super.initListener();
        rfHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting pageIndex to 0 and emptying every list before the request makes the
                // response take the first-page path: loadHeaderData runs and finishRefresh is
                // called.
                pageIndex = 0;
                objectList.clear();
                paperlist.clear();
                homeMulityAdAdapter.clearData();
                requestData();
            }
        });
        homeMulityAdAdapter.setOnClickRvItemListener(new OnClickRvItemListener() {
            @Override
            public void OnClickItem(View v, int position, PaperItem o) {
                int index = paperlist.indexOf(o);
                showPaper(paperlist, index);
            }
        });
        homeMulityAdAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }


    private void loadAuthorList() {
        homeMedel.loadLastJoinAuthor(new OnRequestListener<GsonLastLoginIN>() {
            @Override
            public void onSuccess(GsonLastLoginIN data) {
                headManager.loadAuthorList(data);
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }


    private void loadHeaderData(GsonHomeData data) {
        // Only the first page feeds the header, so later pages cannot replace it.
        if (pageIndex != 0) return;
        this.headManager.loadData(data);
    }


    private void loadAdList() {
        int index = TTADManager.getInstance().adInsertPosition(paperlist.size() - pageSizes, paperlist.size(), 10);
        if (index != 0) {
            TTNativeExpressAd nativeExpressAd = TTADManager.getInstance().getAdItem();
            homeMulityAdAdapter.addADData(nativeExpressAd, index);
        }
    }

    @Override
    public void onSuccess(GsonHomeData data) {
        // Any state other than success, including VError after a retry, is switched to success
        // once a response arrives.
        if (llBase.getMstatus() != ViewStatus.VSuccess) {
            llBase.setStatus(ViewStatus.VSuccess);
        }
        if (data == null) return;
        if (pageIndex == 0) {
            rfHome.finishRefresh();
        }
        loadHeaderData(data);
        if (data.getWallArray() != null && data.getWallArray().size() != 0) {
            // pageIndex advances only for a non-empty wall array; an empty page keeps it, and
            // hasNext alone ends paging.
            pageIndex++;
            paperlist.addAll(data.getWallArray());
            homeMulityAdAdapter.addPaperData(data.getWallArray());
        }
        // After the walls are added: on an emptied adapter loadMoreComplete would leave the end state.
        isLoadFinish(homeMulityAdAdapter, data.isHasNext());
    }

    @Override
    public void onError(String code, String msg) {
        // The error view appears only if nothing has loaded yet, and the refresh header is
        // stopped. Errors on later pages mark load-more as failed.
        if (pageIndex == 0) {
            llBase.setStatus(ViewStatus.VError);
            rfHome.finishRefresh();
        } else {
            homeMulityAdAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onClickView(View v) {
        // Only taps on llBase count. They show loading again and re-request the current page,
        // which is 0 after an initial failure.
        if (v == llBase) {
            llBase.setStatus(ViewStatus.VLoading);
            requestData();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_home;
    }


}
