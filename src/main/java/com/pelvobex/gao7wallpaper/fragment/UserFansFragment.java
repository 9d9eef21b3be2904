/*
 * Shows a paged list of the authors who follow a given user, and opens an author's page when a row
 * is tapped. The user ID is stored in the fragment arguments, read back in loadData and sent with
 * each page request. Results come back through onSuccess or onError, which append to
 * authorItemList, the list handed to the adapter in initUI. pageIndex counts the pages that
 * arrived with items, so it both picks the next page and tells a failure on the first page apart
 * from one on a later page.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.UserAttentionAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonAttentionList;
import com.pelvobex.gao7wallpaper.bean.PaperAuthorItem;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.view.MyToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UserFansFragment extends BaseMFragment implements OnRequestListener<GsonAttentionList> {

    /**
     * The ID is stored under UserAttentionFragment's class name, and loadData reads it with that
     * same key, so the two places must change together.
     */
    public static UserFansFragment getInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt(UserAttentionFragment.class.getName(), userId);
        UserFansFragment fragment = new UserFansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_author)
    RecyclerView rvAuthor;

    private UserAttentionAdapter attentionAdapter;
    private IAuthorModel authorModel;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int userID = 0;

    private List<PaperAuthorItem> authorItemList = new ArrayList<>();

    @Override
    public void loadData() {
        Bundle args = getArguments();
        if (args != null) {
            userID = args.getInt(UserAttentionFragment.class.getName());
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_fans;
    }

    @Override
    public void initData() {
        authorModel = new AuthorModel();
    }

    /**
     * Needs initUI to have run first, since the load-more and item-click listeners attach to the
     * adapter created there.
     */
    @Override
    public void initListener() {
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });
        attentionAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        attentionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is looked up in authorItemList, the list given to the adapter in
                // initUI.
                showPopAuthorFragment(authorItemList.get(position).getAuthorID());
            }
        });
    }

    @Override
    public void requestData() {
        authorModel.loadUserFansList(userID, pageIndex, this);
    }

    @Override
    public void initUI(View root) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvAuthor.setLayoutManager(manager);
        attentionAdapter = new UserAttentionAdapter(this, authorItemList);
        rvAuthor.setAdapter(attentionAdapter);
        attentionAdapter.showLoadingView(getContext());
    }

    @Override
    public void onSuccess(GsonAttentionList data) {
        // A page with items advances pageIndex and is appended. A non-null but empty page changes
        // neither, and falls through to isLoadFinish below.
        if (data != null && data.getArray().size() > 0) {
            pageIndex++;
            authorItemList.addAll(data.getArray());
            attentionAdapter.notifyDataSetChanged();
        }
        // A null response on the first page (pageIndex 0) shows the empty view. On a later page it
        // marks load-more as ended and keeps the items already shown.
        if (data == null) {
            if (pageIndex == 0) {
                attentionAdapter.showEmptyData(getContext());
            } else {
                attentionAdapter.getLoadMoreModule().loadMoreEnd();
            }
            return;
        }
        // Only a non-null response reaches this point; its hasNext flag is passed to isLoadFinish
        // together with the adapter.
        isLoadFinish(attentionAdapter, data.isHasNext());
    }

    @Override
    public void onError(String code, String msg) {
        // Only the first page replaces the list with the empty view. A later failure leaves the
        // loaded items showing and marks the load-more as failed.
        if (pageIndex == 0) {
            attentionAdapter.showEmptyData(getContext());
        } else {
            attentionAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
