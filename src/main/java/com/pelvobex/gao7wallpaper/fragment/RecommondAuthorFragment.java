/*
 * Shows a vertical, paged list of author albums, appending each page the author model returns to
 * one list that the adapter also holds. initData creates the model, initUI sets the loading status
 * and builds the adapter, and initListener wires the adapter's callbacks, so initUI must run
 * before initListener or the adapter is still null. Load-more calls requestData again, and
 * onSuccess and onError answer every request. The inherited pageIndex goes up only when a
 * non-empty page arrives, and the VLoading status tells the first load apart from later pages.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.RecomondAuthorAdapter;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.AuthorItem;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorWorkList;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecommondAuthorFragment extends MFChildFragment implements OnRequestListener<GsonAuthorWorkList> {

    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;

    /**
     * The adapter holds this same list, so pages are added here with addAll and then announced
     * with notifyDataSetChanged rather than by handing the adapter a new list.
     */
    private List<AlbumItem> albumItemList = new ArrayList<>();
    private RecomondAuthorAdapter recomondAuthorAdapter;
    private IAuthorModel authorModel;

    public static RecommondAuthorFragment getInstance() {
        return new RecommondAuthorFragment();
    }

    @Override
    public void initData() {
        authorModel = new AuthorModel();
    }

    @Override
    public void requestData() {
        // Asks for the current pageIndex, and the result comes back to onSuccess or onError.
        // pageIndex changes only after a non-empty page succeeds, so a retry after a failed
        // load-more asks for the same page again.
        authorModel.loadAuthorWorkList(0, pageIndex, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each load-more event fetches the next page through requestData, using whatever pageIndex
        // the last success left.
        recomondAuthorAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        recomondAuthorAdapter.setOnClickAlbumPaper(new RecomondAuthorAdapter.OnClickAlbumPaper() {
            @Override
            public void onClickItem(List<PaperItem> paperList, int position) {
                // All three callbacks pass this fragment to inherited helpers that open the paper
                // viewer, the album or the author page, so this list never navigates on its own.
                startParentsShowPaper(RecommondAuthorFragment.this, paperList, position);
            }

            @Override
            public void onShowAlbum(AlbumItem albumItem) {
                startParentsShowAlbum(RecommondAuthorFragment.this, albumItem);
            }

            @Override
            public void onShowAuthor(AuthorItem authorItem) {
                startParentsShowAuthor(RecommondAuthorFragment.this, authorItem.getUserID());
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.frgment_recommond_author;
    }

    @Override
    public void initUI(View view) {
        // Starts in VLoading. Both result callbacks check for this status to decide whether a
        // reply belongs to the first load or to a load-more.
        llBase.setStatus(ViewStatus.VLoading);
        recomondAuthorAdapter = new RecomondAuthorAdapter(this, albumItemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvAlbum.setLayoutManager(layoutManager);
        rvAlbum.setAdapter(recomondAuthorAdapter);
    }

    @Override
    public void onSuccess(GsonAuthorWorkList data) {
        // Only the first reply moves the view out of loading. Later pages leave the status alone.
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VSuccess);
        }
        // On page 0 a null response replaces the success state just set with the error view. On
        // later pages it marks load-more as failed and returns.
        if (data == null) {
            if (pageIndex == 0) {
                llBase.setStatus(ViewStatus.VError);
            } else {
                recomondAuthorAdapter.getLoadMoreModule().loadMoreFail();
            }
            return;
        }

        // An empty page leaves both the list and pageIndex as they were. For example, at pageIndex
        // 0 a page of 10 albums makes pageIndex 1 and the list 10 long.
        if (data != null && data.getArray().size() > 0) {
            pageIndex++;
            albumItemList.addAll(data.getArray());
            recomondAuthorAdapter.notifyDataSetChanged();
        }
        // Runs for empty pages too, so the hasNext flag from the server, passed to the inherited
        // isLoadFinish, decides whether load-more stays on.
        isLoadFinish(recomondAuthorAdapter, data.isHasNext());
    }

    @Override
    public void onError(String code, String errorMessage) {
        // A failure on the first load swaps the loading view for the error view. A failure on a
        // later page only marks load-more as failed and keeps the albums already shown.
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VError);
        } else {
            recomondAuthorAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
