/*
 * Shows the current user's own album as a 3-column grid that loads more items page by page.
 * initListener requests the first page and requestData installs the load-more listener; both use
 * the shared pageIndex with this fragment as callback, and both need the model from initData and
 * the adapter from initUI. onSuccess appends each page to two lists: objectList feeds the adapter,
 * and paperItemList is handed to the viewer when an item is tapped.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.SimplePaperAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonSimplePaperList;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnClickRvItemListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UserOwnAlbumfragment extends MFChildFragment implements OnRequestListener<GsonSimplePaperList> {
    @BindView(R.id.rv_paper)
    RecyclerView rvPaper;

    private SimplePaperAdapter simplePaperAdapter;
    private IAuthorModel authorModel;

    private List<PaperItem> paperItemList = new ArrayList<>();
    /**
     * objectList backs the adapter, so it is only appended to in place. paperItemList holds the
     * same items with their PaperItem type.
     */
    private List<Object>objectList = new ArrayList<>();

    public static UserOwnAlbumfragment getInstance(){
        return new UserOwnAlbumfragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_goods_album;
    }

    @Override
    public void initData() {
        authorModel = new AuthorModel();
    }

    /**
     * Sets the load-more listener, which asks for the next page. initListener asks for the first.
     */
    @Override
    public void requestData() {
        simplePaperAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                authorModel.loadUserAlbum(pageIndex, UserHelper.getInstance().getUserID(), UserOwnAlbumfragment.this);
            }
        });
    }

    @Override
    public void initListener() {
        authorModel.loadUserAlbum(pageIndex, UserHelper.getInstance().getUserID(),this);
        simplePaperAdapter.setOnClickRvItemListener(new OnClickRvItemListener() {
            @Override
            public void OnClickItem(View v, int position, PaperItem item) {
                // The index comes from paperItemList, not from the adapter position. indexOf
                // returns the first equal entry, or -1 if there is none.
                int index =  paperItemList.indexOf(item);
                startParentsShowPaper(UserOwnAlbumfragment.this,paperItemList,index);
            }
        });

    }

    @Override
    public void initUI(View view) {
        simplePaperAdapter = new SimplePaperAdapter(this, objectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        rvPaper.setLayoutManager(gridLayoutManager);
        rvPaper.setAdapter(simplePaperAdapter);
        simplePaperAdapter.showLoadingView(getContext());
    }

    @Override
    public void onSuccess(GsonSimplePaperList gsonData) {
        if (simplePaperAdapter.getmViewStatus() == ViewStatus.VLoading) {
            simplePaperAdapter.showSuccess(getContext());
            // An empty first page shows the empty view, while an empty later page adds nothing.
            if (pageIndex == 0 && (gsonData == null || gsonData.getArray() == null || gsonData.getArray().size() == 0)) {
                simplePaperAdapter.showEmptyData(getContext());
            }
        }
        if (gsonData != null && gsonData.getArray() != null && gsonData.getArray().size() > 0) {
            // pageIndex advances only when a page brings items. For example, a first page of 30
            // moves it from 0 to 1, so the next load-more asks for page 1; an empty or failed page
            // repeats the same index.
            pageIndex++;
            objectList.addAll(gsonData.getArray());
            paperItemList.addAll(gsonData.getArray());
            simplePaperAdapter.notifyDataSetChanged();
        }
        if (gsonData != null){
            isLoadFinish(simplePaperAdapter,gsonData.isHasNext());
        }
        // A null response counts as a failed load-more, leaving pageIndex unchanged for a retry.
        if (gsonData == null){
            simplePaperAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
    @Override
    public void onError(String code, String err) {
        // On error the loading view is replaced by the list as it stands, and load-more is marked
        // failed with pageIndex unchanged.
        if (simplePaperAdapter.getmViewStatus() == ViewStatus.VLoading) {
            simplePaperAdapter.showSuccess(getContext());
        }
        simplePaperAdapter.getLoadMoreModule().loadMoreFail();
    }
}
