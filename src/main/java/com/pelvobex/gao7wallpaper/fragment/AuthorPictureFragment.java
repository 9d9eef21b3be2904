/*
 * Shows a user's own wallpapers in a two-column grid, one page at a time from AuthorModel, with a
 * rank type passed through to the model. A tap opens the viewer through startParentsShowPaper.
 * getInstance packs the user id and rank type into the arguments, loadData unpacks them, and
 * requestData sends both with the current pageIndex. initUI puts the BaseLinLayout into its
 * loading state, and the first reply, success or error, takes it out. objectList feeds the adapter
 * and paperItemList feeds the viewer, and both receive the same items.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AuthorPictureAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorPicList;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnClickRvItemListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.pelvobex.gao7wallpaper.view.recyclerview.RvHomeFourDriverDouble;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AuthorPictureFragment extends MFChildFragment implements OnRequestListener<GsonAuthorPicList>{


    private int userID = 0;
    /**
     * Stays at 1 when the argument is missing, because loadData passes the current value as
     * getInt's fallback.
     */
    private int rankType = 1;

    public static AuthorPictureFragment getInstance(int UserID,int rankType){
        AuthorPictureFragment authorPictureFragment = new AuthorPictureFragment();
        Bundle bundle = new Bundle();
        // The user id uses the class name as its key, while the rank type uses LocalRankType.
        bundle.putInt(AuthorPictureFragment.class.getName(),UserID);
        bundle.putInt(LocalRankType,rankType);
        authorPictureFragment.setArguments(bundle);
        return authorPictureFragment;
    }
    private static final String LocalRankType = "LocalRankType";

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            userID = bundle.getInt(AuthorPictureFragment.class.getName());
            rankType = bundle.getInt(LocalRankType,rankType);
        }
    }

    @BindView(R.id.rv_paper)
    RecyclerView rvPaper;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;

    private IAuthorModel authorModel;


    private AuthorPictureAdapter authorPictureAdapter;
    private List<PaperItem> paperItemList = new ArrayList<>();
    private List<Object> objectList = new ArrayList<>();

    @Override
    public void initData() {
        authorModel = new AuthorModel();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_authorwork;
    }

    @Override
    public void requestData() {
        // Sends rankType as the third argument and no page size; the reply arrives in onSuccess or
        // onError.
        authorModel.loadAuthorPictureList(userID,pageIndex,rankType,this);

    }

    @Override
    public void initListener() {
        authorPictureAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });

        authorPictureAdapter.setOnClickRvItemListener(new OnClickRvItemListener() {
            @Override
            public void OnClickItem(View view, int pos, PaperItem item) {

                // Ignores taps that come before any page has arrived.
                if (paperItemList == null || paperItemList.size() == 0){
                    return;
                }

                int currentIndex = paperItemList.indexOf(item);
                startParentsShowPaper(AuthorPictureFragment.this,paperItemList,currentIndex);
            }
        });
    }

    @Override
    public void initUI(View view) {
        // Set before any request, so onSuccess and onError can recognise the first reply by this
        // status.
        llBase.setStatus(ViewStatus.VLoading);
        rvPaper.setLayoutManager(new GridLayoutManager(getContext(),2));
        authorPictureAdapter = new AuthorPictureAdapter(this,objectList);
        rvPaper.addItemDecoration(new RvHomeFourDriverDouble(getContext()));
        rvPaper.setAdapter(authorPictureAdapter);
    }

    @Override
    public void onSuccess(GsonAuthorPicList response) {
        if (llBase.getMstatus() == ViewStatus.VLoading){
            llBase.setStatus(ViewStatus.VSuccess);
        }
        // Only a non-empty page advances pageIndex and appends rows. An empty page leaves the grid
        // unchanged, and no empty view is shown from here.
        if (response != null && response.getArray().size() >0) {
            pageIndex++;
            paperItemList.addAll(response.getArray());
            objectList.addAll(response.getArray());

            authorPictureAdapter.notifyDataSetChanged();
        }
        // A null reply counts as having no next page.
        isLoadFinish(authorPictureAdapter,response != null && response.isHasNext());

    }

    @Override
    public void onError(String code, String error) {
        // Even a failed first load moves to the success state, leaving an empty grid rather than
        // an empty view; load-more is then marked failed so it can be retried.
        if (llBase.getMstatus() == ViewStatus.VLoading){
            llBase.setStatus(ViewStatus.VSuccess);
        }
        authorPictureAdapter.getLoadMoreModule().loadMoreFail();
    }
}
