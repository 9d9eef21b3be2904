/*
 * Shows one wallpaper category as a paged three-column grid. The category and list type come from
 * the fragment arguments in loadData, and requestData asks SortModel for page pageIndex of that
 * category, with this fragment receiving the result. onSuccess appends each page to two lists kept
 * in step: one backs the adapter, the other holds the PaperItems used to open the viewer at the
 * tapped position. It then advances pageIndex and tells the load-more module whether more pages
 * exist, while load-more and the status layout's retry both call requestData again.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.SimplePaperAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonSortDetail;
import com.pelvobex.gao7wallpaper.bean.PaperCageNew;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.listener.OnClickRvItemListener;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.SortModel;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SortContentFragment extends MFChildFragment implements OnRequestListener<GsonSortDetail>, OnLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;

    private SortModel sortModel;
    private PaperCageNew paperCageNew;
    private SimplePaperAdapter simpleAdapter;
    /**
     * Holds the same items in the same order as objectList but typed as PaperItem, so a tapped
     * item's index here is its index in the list handed to the viewer.
     */
    private List<PaperItem> paperItemList = new ArrayList<>();
    /**
     * Backs the adapter; onSuccess appends to it in place, so the adapter sees new pages without
     * being replaced.
     */
    private List<Object> objectList = new ArrayList<>();
    private String listType;

    public static SortContentFragment getInstance(PaperCageNew pcn, String listType) {
        SortContentFragment sortContentFragment = new SortContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(Extra.ExtraCage.PaperCate, pcn);
        bundle.putString(Extra.ExtraCage.ListType, listType);
        sortContentFragment.setArguments(bundle);
        return sortContentFragment;
    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        // With no arguments or no category, paperCageNew stays null and requestData puts the
        // layout into the error state instead of sending a request.
        if (bundle == null) {
            return;
        }

        paperCageNew = bundle.getParcelable(Extra.ExtraCage.PaperCate);
        if (paperCageNew == null) {
            return;
        }

        listType = bundle.getString(Extra.ExtraCage.ListType);
        if (listType == null) {

        }
    }

    @Override
    public void initData() {
        sortModel = new SortModel();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Needs initUI to have run first, because simpleAdapter is created there and is null until
        // then.
        simpleAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        llBase.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                // The status goes back to loading before the retry so that onSuccess and onError
                // treat the response as a first load rather than a load-more page.
                llBase.setStatus(ViewStatus.VLoading);
                requestData();
            }
        });
        simpleAdapter.setOnClickRvItemListener(new OnClickRvItemListener() {
            @Override
            public void OnClickItem(View view, int position, PaperItem item) {


                // indexOf finds the item by equality, so the fifth item in the grid gives pos 4;
                // if equal items appear twice, the first index wins.
                int pos = paperItemList.indexOf(item);
                startParentsShowPaper(SortContentFragment.this, paperItemList, pos);
            }
        });
    }

    @Override
    public void requestData() {
        if (paperCageNew != null) {
            // pageIndex is advanced only in onSuccess, so a page that fails is requested again
            // with the same index.
            sortModel.loadCageDetail(pageIndex, pageSizes, paperCageNew.getCateID(), paperCageNew.getCategoryType(), listType, this);
        } else {
            llBase.setStatus(ViewStatus.VError);
        }
    }

    @Override
    public void initUI(View view) {

        llBase.setStatus(ViewStatus.VLoading);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvList.setLayoutManager(gridLayoutManager);
        simpleAdapter = new SimplePaperAdapter(SortContentFragment.this, objectList);
        rvList.setAdapter(simpleAdapter);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_sortcontent;
    }

    @Override
    public void onSuccess(GsonSortDetail gsonSortDetail) {
        // Only the first successful load switches the layout to success; later pages leave it as
        // it is.
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VSuccess);
        }

        if (gsonSortDetail == null) {
            return;
        }

        // A null array leaves pageIndex and the load-more state unchanged, while an empty array
        // still advances the page and passes isHasNext on to the load-more module.
        if (gsonSortDetail.getArray() != null) {
            pageIndex++;

            if (gsonSortDetail.getArray().size() > 0) {
                objectList.addAll(gsonSortDetail.getArray());
                paperItemList.addAll(gsonSortDetail.getArray());
                // notifyDataSetChanged redraws the whole grid, not just the appended range.
                simpleAdapter.notifyDataSetChanged();
            }

            isLoadFinish(simpleAdapter, gsonSortDetail.isHasNext());

        }


    }

    @Override
    public void onError(String code, String err) {
        // A failure while the layout is still loading means the first page failed, so the error
        // layout is shown; otherwise a load-more page failed, and only the load-more footer
        // reports it.
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VError);
        } else {
            simpleAdapter.getLoadMoreModule().loadMoreFail();
        }

    }

    @Override
    public void onLoadMore() {
        requestData();
    }
}
