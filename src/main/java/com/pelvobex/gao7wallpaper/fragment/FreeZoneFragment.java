/*
 * Shows a paged three-column grid of free wallpapers under a collapsing header. initData creates
 * the HomeMedel and writes the current week and day into tvTime. initUI shows the loading state
 * and attaches the adapter. requestData asks for page pageIndex, and onSuccess appends the results
 * to both lists and advances the page. The first page's first item becomes the header background.
 * The adapter's load-more hook, the toolbar's fade and item taps are wired in initListener, which
 * uses simplePaperAdapter and so depends on initUI having created it.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.SimplePaperAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonFreeData;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnClickRvItemListener;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.HomeMedel;
import com.pelvobex.gao7wallpaper.model.IHomeMedel;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.MyTimeUtils;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class FreeZoneFragment extends BaseMFragment implements OnRequestListener<GsonFreeData> {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    /**
     * Holds only wallpapers and is kept in step with objectList. Tapped items are looked up here
     * to get the index passed to showPaper.
     */
    private List<PaperItem> paperItemList = new ArrayList<>();
    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;
    private SimplePaperAdapter simplePaperAdapter;
    private IHomeMedel homeMedel;
    /**
     * Backing list handed to SimplePaperAdapter; onSuccess adds to it and then calls
     * notifyDataSetChanged.
     */
    private List<Object> objectList = new ArrayList<>();

    public static FreeZoneFragment getInstance() {
        return new FreeZoneFragment();
    }

    @Override
    public void initData() {
        homeMedel = new HomeMedel();
        String time = MyTimeUtils.getTimeWeeksAndDay();
        setText(tvTime, time);
    }

    @Override
    public void requestData() {
        // pageIndex only advances when a non-empty page arrives, so a load-more after a failure
        // requests the same page again.
        homeMedel.loadFreeList(pageIndex, pageSizes, this);
    }

    @Override
    public void initListener() {
        simplePaperAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View v) {
                pop();
            }
        });
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fade starts after 120 px of collapse and runs over the next 100 px. For an
                // offset of -120 the index is 0, giving alpha 0; -170 gives 0.5; -220 or beyond
                // gives 1. Up to 130 px stays fully transparent because of the 0.1 cutoff.
                float index = (Math.abs(verticalOffset) - 120) / 100f;
                if (index <= 0.1f) {
                    toolbar.setAlpha(0);
                } else if (index < 1f) {
                    toolbar.setAlpha(index);
                } else {
                    toolbar.setAlpha(1f);
                }
            }
        });

        simplePaperAdapter.setOnClickRvItemListener(new OnClickRvItemListener() {
            @Override
            public void OnClickItem(View v, int position, PaperItem o) {
                // indexOf returns -1 when the tapped item is not in paperItemList.
                int index = paperItemList.indexOf(o);
                showPaper(paperItemList, index);
            }
        });

    }

    @Override
    public void initUI(View view) {
        llBase.setStatus(ViewStatus.VLoading);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvVideo.setLayoutManager(gridLayoutManager);
        simplePaperAdapter = new SimplePaperAdapter(this, objectList);
        rvVideo.setAdapter(simplePaperAdapter);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_free_zone;
    }


    @Override
    public void onSuccess(GsonFreeData data) {
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VSuccess);
        }
        // Checked before pageIndex is incremented below, so only the first page's first item sets
        // the header background.
        if (pageIndex == 0) {
            if(data != null && data.getArray().size() > 0){
                GlideUtils.loadImages(this,ivBg,data.getArray().get(0).getThumbUrl());
            }
        }
        // An empty array leaves pageIndex and the lists unchanged, but hasNext still decides the
        // load-more state.
        if(data != null && data.getArray().size() >0){
            pageIndex++;
            paperItemList.addAll(data.getArray());
            objectList.addAll(data.getArray());
            simplePaperAdapter.notifyDataSetChanged();
        }
        // A null response marks load-more as failed.
        if(data != null){
          isLoadFinish(simplePaperAdapter,data.isHasNext());
        }else {
          simplePaperAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VSuccess);
        }
        // Clears the loading view by setting VSuccess and marks the load-more as failed so the
        // adapter can retry.
        simplePaperAdapter.getLoadMoreModule().loadMoreFail();
    }

    public void openPaperItem(List<PaperItem> items, int index) {
        if (items == null || items.size() <= 0) return;
        if (items.size() <= index) return;
        PaperItem item = items.get(index);
        if (item == null) return;
    }
}
