/*
 * Lists the wallpapers a user has liked in a three-column grid under a header, loading them page
 * by page from AuthorModel. A tap hands the whole list and the tapped index to
 * startParentsShowPaper. The header comes from AuthorLikeHeadManager, which also receives the user
 * id and is refreshed through refreshLikeAlbumInfo. Two lists are filled in step: objectList is
 * what the adapter renders, and paperItemList is what the viewer receives. refreshLikePaperInfo
 * resets the page to 0, and onSuccess then replaces the rows instead of appending to them.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AuthorPaperAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorPicList;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnClickRvItemListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.AuthorLikeHeadManager;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AuthorLikePaperFragment extends MFChildFragment implements OnRequestListener<GsonAuthorPicList>{

    public static AuthorLikePaperFragment getInstance(int UserID){
        AuthorLikePaperFragment authorLikePaperFragment = new AuthorLikePaperFragment();
        Bundle bundle = new Bundle();
        // The key is the literal "LocaluserID", and loadData reads it back through the same field.
        bundle.putInt(LocaluserID,UserID);
        authorLikePaperFragment.setArguments(bundle);
        return authorLikePaperFragment;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle == null){
            return;
        }

        // Bundle.getInt gives 0 when the key is absent.
        userid = bundle.getInt(LocaluserID);
        if (userid == 0){

        }
    }

    @BindView(R.id.rv_paper)
    RecyclerView rvPaper;
    private AuthorPaperAdapter authorPaperAdapter;

    private List<PaperItem> paperItemList = new ArrayList<>();
    private List<Object> objectList = new ArrayList<>();

    IAuthorModel authorModel;

    private AuthorLikeHeadManager authorLikeHeadManager;


    private int userid = 0;
    private static String LocaluserID = "LocaluserID";

    @Override
    public void initData() {
        authorModel = new AuthorModel();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_author_like;
    }

    @Override
    public void requestData() {
        authorModel.loadAuthorLikePaperList(userid,pageIndex,pageSizes,this);

    }

    @Override
    public void initListener() {
        authorPaperAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });

        authorPaperAdapter.setOnClickRvItemListener(new OnClickRvItemListener() {
            @Override
            public void OnClickItem(View view, int pos, PaperItem item) {

                // Looks the item up by value instead of using pos, so the header row does not
                // shift the index into paperItemList.
                int currentIndex = paperItemList.indexOf(item);
                startParentsShowPaper(AuthorLikePaperFragment.this,paperItemList,currentIndex);
            }
        });
    }

    /**
     * 刷新喜欢的图片
     */
    public void refreshLikePaperInfo(){
        // Example: after two pages pageIndex is 2. Here it becomes 0, and the next non-empty reply
        // clears both lists before adding, which leaves pageIndex at 1.
        pageIndex = 0;
        requestData();
    }

    /**
     * 刷新喜欢的图集
     */
    public void refreshLikeAlbumInfo(){
        // The head manager exists only once initUI has run, so a call before that does nothing.
        if (authorLikeHeadManager != null)
            authorLikeHeadManager.requestData();
    }

    @Override
    public void initUI(View view) {
        // Takes userid as it stands at this moment. For the header to load the right user,
        // loadData must have read the arguments before this runs.
        authorLikeHeadManager = new AuthorLikeHeadManager(this,userid);

        authorPaperAdapter = new AuthorPaperAdapter(this,objectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        rvPaper.setLayoutManager(gridLayoutManager);
        rvPaper.setAdapter(authorPaperAdapter);
        // The header sits above the paper rows inside the same RecyclerView.
        authorPaperAdapter.setHeaderView(authorLikeHeadManager.getView());
    }

    @Override
    public void onSuccess(GsonAuthorPicList response) {
        if (response ==null){
            // A null reply ends load-more. On the first page it also clears the rows and shows the
            // empty state in both the header and the list.
            isLoadFinish(authorPaperAdapter,false);

            if (pageIndex == 0) {
                paperItemList.clear();
                objectList.clear();
                authorPaperAdapter.notifyDataSetChanged();
                authorLikeHeadManager.showUnShowPaper();
                authorPaperAdapter.showEmptyData(getContext());
            }
            return;
        }

        if (response.getArray().size() >0){
            // A first page that brings items replaces the old rows.
            if (pageIndex == 0){
                paperItemList.clear();
                objectList.clear();
            }

            pageIndex++;
            objectList.addAll(response.getArray());
            paperItemList.addAll(response.getArray());

            authorPaperAdapter.notifyDataSetChanged();
        }
        // Runs for empty replies too, passing on the server's hasNext flag.
        isLoadFinish(authorPaperAdapter,response.isHasNext());

        // Handled the same way as a null reply, so a refresh that now returns nothing clears the
        // old rows; an empty later page changes nothing.
        if (response.getArray().size() ==0 && pageIndex == 0) {
            paperItemList.clear();
            objectList.clear();
            authorPaperAdapter.notifyDataSetChanged();
            authorLikeHeadManager.showUnShowPaper();
            authorPaperAdapter.showEmptyData(getContext());
        }
    }

    @Override
    public void onError(String code, String error) {
        // The rows are left as they are; only load-more is marked failed.
        authorPaperAdapter.getLoadMoreModule().loadMoreFail();
    }
}
