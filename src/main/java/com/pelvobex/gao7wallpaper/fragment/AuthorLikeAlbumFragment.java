/*
 * Shows the albums a given user has liked in a two-column grid. It fetches them page by page
 * through AuthorModel and opens the tapped one in AuthorAlbumFragment. The user id travels in the
 * argument Bundle from getInstance to loadData, and requestData sends it to the model with
 * pageIndex and pageSizes. onSuccess and onError both update the BaseLinLayout status view and the
 * adapter's load-more module. albumItemList is the one list the adapter renders and the click
 * handler indexes, and this class only ever appends to it.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AlbumLikeListAdapter;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorAlbum;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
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

public class AuthorLikeAlbumFragment extends BaseMFragment implements OnRequestListener<GsonAuthorAlbum> {


    /**
     * Stays 0 when no arguments were set, and 0 is then sent to the model as the user id.
     */
    private int userID = 0;

    public static AuthorLikeAlbumFragment getInstance(int UserID){
        AuthorLikeAlbumFragment authorLikeAlbumFragment = new AuthorLikeAlbumFragment();
        Bundle bundle = new Bundle();
        // The class name is the Bundle key, so loadData must read with exactly the same key.
        bundle.putInt(AuthorLikeAlbumFragment.class.getName(),UserID);
        authorLikeAlbumFragment.setArguments(bundle);
        return authorLikeAlbumFragment;
    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        if (bundle != null){
            userID = bundle.getInt(AuthorLikeAlbumFragment.class.getName());
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_author_like_album;
    }

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;


    private IAuthorModel authorModel;


    private AlbumLikeListAdapter albumLikeListAdapter;
    private List<AlbumItem> albumItemList = new ArrayList<>();

    @Override
    public void initData() {
        authorModel = new AuthorModel();
    }


    @Override
    public void requestData() {
        super.requestData();
        // The reply comes back through this fragment's onSuccess or onError.
        authorModel.loadAuthorLikeAlbumList(userID,pageIndex,pageSizes,this);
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
        // Dereferences albumLikeListAdapter, so initUI must already have built it or this throws a
        // NullPointerException.
        albumLikeListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        albumLikeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter position is used directly as an index into albumItemList, which
                // holds only while the adapter shows that list's rows with nothing placed ahead of
                // them.
                startPopFragment(AuthorAlbumFragment.getInstance(albumItemList.get(position)));
            }
        });
    }

    @Override
    public void initUI(View view) {
        // The adapter is given albumItemList itself, which is why onSuccess appends to that list
        // and calls notifyDataSetChanged instead of passing in a new list.
        albumLikeListAdapter = new AlbumLikeListAdapter(this,albumItemList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        rvContent.setLayoutManager(gridLayoutManager);
        rvContent.setAdapter(albumLikeListAdapter);
    }

    @Override
    public void onSuccess(GsonAuthorAlbum response) {
        // Only the first reply leaves the loading state; later pages leave the status as it is.
        if (llBase.getMstatus() == ViewStatus.VLoading){
            llBase.setStatus(ViewStatus.VSuccess);
        }
        if (response != null && response.getArray() != null && response.getArray().size()>0){
            // Advanced only on a non-empty page, so an empty reply asks for the same page next
            // time. Example: pages 0 and 1 both returned items, so pageIndex is now 2.
            pageIndex++;
            albumItemList.addAll(response.getArray());
            albumLikeListAdapter.notifyDataSetChanged();
        }

        // The empty view appears only when nothing has ever been loaded. An empty later page, with
        // pageIndex at 2 for example, keeps the rows already shown.
        if ((response == null || response.getArray() == null || response.getArray().size() == 0) && pageIndex == 0){
            llBase.setStatus(ViewStatus.VEmpty);
        }
        // A null response counts as having no next page.
        isLoadFinish(albumLikeListAdapter,response != null && response.isHasNext());
    }

    @Override
    public void onError(String code, String error) {
        showToast(error);
        // A failed first load shows the empty view. A failed later page only marks load-more as
        // failed, so the user can retry it.
        if (llBase.getMstatus() == ViewStatus.VLoading){
            llBase.setStatus(ViewStatus.VEmpty);
        }
        albumLikeListAdapter.getLoadMoreModule().loadMoreFail();
    }
}
