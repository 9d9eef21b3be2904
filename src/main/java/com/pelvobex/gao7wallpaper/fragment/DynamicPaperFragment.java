/*
 * Paged grid of video papers under a collapsing header that shows the date and the first item's
 * thumbnail. initData creates the model and fills the date. initUI shows the loading state and
 * attaches an adapter over objectList in three columns. initListener must run after initUI,
 * because it uses that adapter. Each page request answers through this fragment's own onSuccess
 * and onError. A page is only counted once it returns items. Whether the first load or a later
 * page is being handled is told apart by whether llBase is still in VLoading.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.SimplePaperAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonVideoData;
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

public class DynamicPaperFragment extends BaseMFragment implements OnRequestListener<GsonVideoData> {

    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.cl_main)
    CoordinatorLayout clMain;

    private IHomeMedel homeMedel;

    /**
     * Both lists receive the same items in the same order: objectList feeds the adapter as
     * Objects, and paperItemList is the typed list handed to the detail page.
     */
    private List<PaperItem> paperItemList = new ArrayList<>();
    private List<Object> objectList = new ArrayList<>();

    private SimplePaperAdapter simplePaperAdapter;

    public static DynamicPaperFragment getInstance() {
        return new DynamicPaperFragment();
    }

    @Override
    public void requestData() {
        homeMedel.loadVideoList(pageIndex, pageSizes, this);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Load-more reuses requestData, which asks for page pageIndex. pageIndex only advances on
        // a non-empty response.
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

        // Clicking the status view, such as after a failed first load, resets it to VLoading.
        // onSuccess and onError then treat the next response as a first load again.
        llBase.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View v) {
                llBase.setStatus(ViewStatus.VLoading);
                requestData();
            }
        });

        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The subtraction is done in ints before the float division. For example, an
                // offset of -150 gives (150 - 120) / 100 = 0.3, so alpha is 0.3. At -130 the
                // result is 0.1 and the toolbar stays hidden, and from -220 onward the result is
                // 1.0 or more, so it is fully opaque.
                float offset = (Math.abs(verticalOffset) - 120) / 100.00f;

                if (offset <= 0.1f) {
                    toolbar.setAlpha(0);
                    return;
                }
                if (offset < 1.00f) {
                    toolbar.setAlpha(offset);
                    return;
                }
                toolbar.setAlpha(1.00f);
            }
        });

        simplePaperAdapter.setOnClickRvItemListener(new OnClickRvItemListener() {
            @Override
            public void OnClickItem(View view, int position, PaperItem paperItem) {
                // The position is looked up in the typed list, which matches the adapter's order.
                // indexOf uses equals, so duplicates resolve to the first match, and an item not
                // in the list gives -1.
                int clickPostion = paperItemList.indexOf(paperItem);
                showPaper(paperItemList, clickPostion);
            }
        });

    }

    @Override
    public void initData() {
        homeMedel = new HomeMedel();

        String time = MyTimeUtils.getTimeWeeksAndDay();
        setText(tvTime, time);
    }

    @Override
    public void initUI(View view) {
        // The initial status is VLoading, so the first response is routed to the first-load
        // branches in onSuccess and onError.
        llBase.setStatus(ViewStatus.VLoading);

        simplePaperAdapter = new SimplePaperAdapter(this, objectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvVideo.setLayoutManager(gridLayoutManager);
        rvVideo.setAdapter(simplePaperAdapter);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_dynamicpaper;
    }


    /**
     * Status changes only while still in VLoading, so results for later pages never replace the
     * grid with a status view. A null response leaves the list untouched and marks load-more as
     * failed.
     */
    @Override
    public void onSuccess(GsonVideoData gsonVideoData) {

        if (llBase.getMstatus() == ViewStatus.VLoading)
            llBase.setStatus(ViewStatus.VSuccess);

        if (gsonVideoData == null) {
            simplePaperAdapter.getLoadMoreModule().loadMoreFail();
            return;
        }

        // Only the first page sets the header background, taken from its first item's thumbnail.
        if (pageIndex == 0) { //设置第一个作品缩略图
            if (gsonVideoData.getArray() != null && gsonVideoData.getArray().size() > 0) {
                GlideUtils.loadImages(this, ivBg, gsonVideoData.getArray().get(0).getThumbUrl());
            }
        }

        if (gsonVideoData.getArray() != null && gsonVideoData.getArray().size() > 0) {
            // An empty or null array does not advance the page or touch the lists. isLoadFinish
            // still runs with the server's hasNext flag.
            pageIndex++;
            objectList.addAll(gsonVideoData.getArray());
            paperItemList.addAll(gsonVideoData.getArray());
            simplePaperAdapter.notifyDataSetChanged();
        }

        isLoadFinish(simplePaperAdapter, gsonVideoData.isHasNext());
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // A failure during the first load shows the error view, which the click listener above can
        // retry. A later failure only marks load-more as failed, so the grid already shown stays.
        if (llBase.getMstatus() == ViewStatus.VLoading)
            llBase.setStatus(ViewStatus.VError);
        else
            simplePaperAdapter.getLoadMoreModule().loadMoreFail();
    }

}
