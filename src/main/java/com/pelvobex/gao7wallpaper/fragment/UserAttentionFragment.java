/*
 * Shows a paged list of the authors a user follows, with load-more paging and a tap that opens
 * that author's popup. loadData takes the user id from the arguments, initData creates the
 * AuthorModel, and requestData asks it for page pageIndex with this fragment as the callback.
 * onSuccess and onError advance pageIndex, append to authorItemList (the list the
 * UserAttentionAdapter displays), and switch between the empty, load-more-end and load-more-failed
 * states. initListener needs the adapter built in initUI, and requestData needs the model built in
 * initData.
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

public class UserAttentionFragment extends BaseMFragment implements OnRequestListener<GsonAttentionList> {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_author)
    RecyclerView rvAuthor;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int userID = 0;
    private UserAttentionAdapter attentionAdapter;
    private IAuthorModel authorModel;
    private List<PaperAuthorItem> authorItemList = new ArrayList<>();

    public static UserAttentionFragment getInstance(int userid) {
        Bundle bundle = new Bundle();
        // The class name serves as the argument key, and loadData reads it back with the same key.
        bundle.putInt(UserAttentionFragment.class.getName(), userid);
        UserAttentionFragment attentionFragment = new UserAttentionFragment();
        attentionFragment.setArguments(bundle);
        return attentionFragment;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userID = bundle.getInt(UserAttentionFragment.class.getName());
        }
    }

    @Override
    public void initData() {
        authorModel = new AuthorModel();

    }

    @Override
    public void requestData() {
        // pageIndex grows only in onSuccess, so a retry after a failed page asks for that same
        // page again.
        authorModel.loadUserAttentionList(userID, pageIndex, this);
    }

    @Override
    public void initListener() {
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });
        // Each load-more trigger requests the next page, and the page number comes from pageIndex
        // rather than from the adapter.
        attentionAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        attentionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes authorItemList directly, the list the adapter was built on.
                showPopAuthorFragment(authorItemList.get(position).getAuthorID());
            }
        });
    }

    @Override
    public void initUI(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvAuthor.setLayoutManager(linearLayoutManager);
        attentionAdapter = new UserAttentionAdapter(this, authorItemList);
        rvAuthor.setAdapter(attentionAdapter);
        attentionAdapter.showLoadingView(getContext());
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_attention;
    }


    @Override
    public void onSuccess(GsonAttentionList list) {
        // A non-empty page advances pageIndex and appends. For example, a first reply with 20
        // authors moves pageIndex from 0 to 1 and the list from 0 to 20 items.
        if (list != null && list.getArray().size() > 0) {
            pageIndex++;
            authorItemList.addAll(list.getArray());
            attentionAdapter.notifyDataSetChanged();
        }
        // A null reply on the first page means there is nothing to show, so the empty view
        // appears. On a later page it ends load-more instead.
        if (list == null) {
            if (pageIndex == 0) {
                attentionAdapter.showEmptyData(getContext());
            } else {
                attentionAdapter.getLoadMoreModule().loadMoreEnd();
            }
            return;
        }
        // A non-null reply, even an empty one, lets hasNext decide through isLoadFinish whether
        // load-more continues, so an empty first page does not reach showEmptyData here.
        isLoadFinish(attentionAdapter, list.isHasNext());
    }

    /**
     * On the first page, with pageIndex still 0, a failure shows the empty-state view because
     * nothing has been loaded yet.
     */
    @Override
    public void onError(String code, String message) {
        // Errors after the first page leave the list untouched and mark the load-more as failed.
        if (pageIndex == 0) {
            attentionAdapter.showEmptyData(getContext());
        } else {
            attentionAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
