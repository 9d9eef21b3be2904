/*
 * Shows a paged list of prize-winning users for one wallpaper id and loads more pages as the list
 * scrolls. getInstance puts the id in the arguments, and loadData copies it into WallID. initData
 * creates paperModel and initUI builds the adapter; initListener attaches the load-more listener
 * to that adapter, so it must run after initUI. Each request sends pageIndex, which this class
 * advances only in onSuccess and only when a page has items. The empty view and the load-more
 * state are chosen from pageIndex and the response.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.UserAttentionAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonPriezeAuthorList;
import com.pelvobex.gao7wallpaper.bean.PaperAuthorItem;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.IPaperModel;
import com.pelvobex.gao7wallpaper.model.PaperModel;
import com.pelvobex.gao7wallpaper.view.MyToolbar;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 壁纸中奖用户
 */
public class PaperPrizeAurhorFragment extends BaseMFragment implements OnRequestListener<GsonPriezeAuthorList> {


    public static PaperPrizeAurhorFragment getInstance(int wallID) {
        Bundle bundle = new Bundle();
        bundle.putInt(PaperPrizeAurhorFragment.class.getName(), wallID);
        PaperPrizeAurhorFragment fragment = new PaperPrizeAurhorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_author)
    RecyclerView rvAuthor;
    /**
     * Defaults to 0 when no arguments were given.
     */
    private int WallID = 0;

    /**
     * Backing list shared with the adapter; pages are appended to it in place, and the adapter
     * shows them after notifyDataSetChanged.
     */
    private List<PaperAuthorItem> authorItemList = new ArrayList<>();
    private IPaperModel paperModel;
    private UserAttentionAdapter attentionAdapter;

    @Override
    public void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            WallID = bundle.getInt(PaperPrizeAurhorFragment.class.getName());
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_prize_user;
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });

        // attentionAdapter is only built in initUI, so this call needs initUI to have run first.
        attentionAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });

    }

    @Override
    public void requestData() {
        // The first argument is passed as null, and pageIndex comes from the base fragment.
        paperModel.getPrizeUserList(null,WallID, pageIndex, this);
    }

    @Override
    public void initData() {
        paperModel = new PaperModel();
    }

    @Override
    public void initUI(View v) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvAuthor.setLayoutManager(linearLayoutManager);
        attentionAdapter = new UserAttentionAdapter(this, authorItemList);
        rvAuthor.setAdapter(attentionAdapter);
        attentionAdapter.showLoadingView(getContext());
    }


    @Override
    public void onSuccess(GsonPriezeAuthorList priezeAuthorList) {
        // A page with items bumps pageIndex before the items are appended, so the next load-more
        // asks for the following page: after pages 0 and 1 succeed, pageIndex is 2.
        if (priezeAuthorList != null && priezeAuthorList.getArray().size() > 0) {
            pageIndex++;
            authorItemList.addAll(priezeAuthorList.getArray());
            attentionAdapter.notifyDataSetChanged();
        }
        // A null response on the first page shows the empty view, and on a later page it ends
        // load-more. Any non-null response, even one with an empty array, lets isLoadFinish decide
        // from hasNext.
        if (priezeAuthorList == null) {
            //空数据
            if (pageIndex == 0) {
                attentionAdapter.showEmptyData(getContext());
            } else {
                //加载完成
                attentionAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            isLoadFinish(attentionAdapter, priezeAuthorList.isHasNext());
        }

    }

    @Override
    public void onError(String code, String msg) {
        // pageIndex 0 means nothing has loaded yet, so the error shows the empty view; otherwise
        // the items already shown stay and load-more is marked as failed.
        if (pageIndex == 0) {
            attentionAdapter.showEmptyData(getContext());
        } else {
            attentionAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
