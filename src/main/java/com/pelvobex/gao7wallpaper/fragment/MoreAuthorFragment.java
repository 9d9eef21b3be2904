/*
 * Shows a three-column grid of authors below a header view, paging through AuthorModel with this
 * fragment as the callback. llBase enters the loading state in initUI. It switches to success on
 * the first non-null response, or to error if the very first request fails. Each non-empty page is
 * appended to authorItemList, the list the adapter shares, and advances pageIndex; hasNext from
 * the response is passed to isLoadFinish after every non-null page. Tapping a grid item opens that
 * author by user ID, and the toolbar pops back.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AuthorListAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorList;
import com.pelvobex.gao7wallpaper.bean.HomeAuthorItem;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.MoreAuthorHeadManager;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.view.MyToolbar;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多作者
 */
public class MoreAuthorFragment extends BaseMFragment implements OnRequestListener<GsonAuthorList> {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_author)
    RecyclerView rvAuthor;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;

    private IAuthorModel authorModel;

    private List<HomeAuthorItem> authorItemList = new ArrayList<>();

    private AuthorListAdapter authorListAdapter;

    private MoreAuthorHeadManager moreAuthorHeadManager;

    public static MoreAuthorFragment getInstance() {
        return new MoreAuthorFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_more_author;
    }

    @Override
    public void initData() {
        authorModel = new AuthorModel();
    }

    @Override
    public void requestData() {
        // pageIndex advances only in onSuccess, so a failed request retried through load-more asks
        // for the same page again.
        authorModel.loadAuthorListInfo(pageIndex, pageSizes, this);
    }

    @Override
    public void initListener() {
        authorListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });
        authorListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showAuthorFragment(authorItemList.get(position).getUserID());
            }
        });
    }

    @Override
    public void initUI(View view) {
        llBase.setStatus(ViewStatus.VLoading);
        moreAuthorHeadManager = new MoreAuthorHeadManager(this);
        authorListAdapter = new AuthorListAdapter(this, authorItemList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rvAuthor.setLayoutManager(manager);
        rvAuthor.setAdapter(authorListAdapter);
        // The header comes from moreAuthorHeadManager, which must be created before this line
        // because its view is read here.
        authorListAdapter.setHeaderView(moreAuthorHeadManager.getView());
    }

    @Override
    public void onSuccess(GsonAuthorList data) {
        // A null response leaves the loading state untouched and marks load-more as failed.
        if (data == null){
            authorListAdapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        // Only the first response moves llBase out of loading; later pages leave the status as it
        // is.
        if (llBase.getMstatus() == ViewStatus.VLoading){
            llBase.setStatus(ViewStatus.VSuccess);
        }
        // getArray() is read without a null check, so a response must carry a list, even an empty
        // one; e.g. 12 authors at pageIndex 0 leave pageIndex at 1 for the next request.
        if (data != null && data.getArray().size() > 0) {
            pageIndex++;
            authorItemList.addAll(data.getArray());
            authorListAdapter.notifyDataSetChanged();
        }
        // Called for empty pages too, so the response's hasNext flag is what isLoadFinish
        // receives, whatever the page size.
        isLoadFinish(authorListAdapter, data.isHasNext());
    }

    @Override
    public void onError(String code, String msg) {
        // An error after content has been shown keeps the list already loaded visible and marks
        // load-more as failed.
        if (pageIndex ==0 && llBase.getMstatus() == ViewStatus.VLoading){
            // Only a failure of the first request, while still loading at pageIndex 0, replaces
            // the whole view with the error state.
            llBase.setStatus(ViewStatus.VError);
        } else {
            authorListAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
