/*
 * Loads a user's profile and the wallpapers they have liked, showing the wallpapers in a
 * three-column grid that fetches further pages through load-more. The user id arrives through the
 * argument Bundle, and without it, or with id 0, the fragment pops itself. initData starts both
 * requests, sending the profile to showUserInfo and the paper pages to this class's onSuccess.
 * requestData repeats only the paper request, for later pages.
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
import com.pelvobex.gao7wallpaper.bean.GsonUserInfo;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.bean.UserInfo;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AuthorSimpleInfoFragment extends BaseMFragment implements OnRequestListener<GsonAuthorPicList> {

    private int userid = 0;

    private static String LocaluserID = "LocaluserID";

    public static AuthorSimpleInfoFragment getInstance(int UserID){
        AuthorSimpleInfoFragment authorSimpleInfoFragment = new AuthorSimpleInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LocaluserID,UserID);
        authorSimpleInfoFragment.setArguments(bundle);
        return authorSimpleInfoFragment;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle == null){
            pop();
            return;
        }

        userid = bundle.getInt(LocaluserID);
        if (userid == 0){
            // 0 is also what getInt returns when the key is missing, so an absent id ends up here
            // too.
            pop();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_author_simpleinfo;
    }

    @BindView(R.id.rv_paper)
    RecyclerView rvPaper;

    private IAuthorModel authorModel;
    private AuthorPaperAdapter authorPaperAdapter;

    private List<PaperItem> paperItemList = new ArrayList<>();
    private List<Object> objectList = new ArrayList<>();

    @Override
    public void initData() {
        authorModel = new AuthorModel();

        authorModel.loadUserInfo(userid, new OnRequestListener<GsonUserInfo>() {
            @Override
            public void onSuccess(GsonUserInfo response) {
                // GsonUserInfo is handed over as a UserInfo.
                showUserInfo(response);
            }

            @Override
            public void onError(String code, String error) {

            }
        });
        // Requests the first page with the current pageIndex; load-more later goes through
        // requestData.
        authorModel.loadAuthorLikePaperList(userid,pageIndex,pageSizes,this);

    }

    private void showUserInfo(UserInfo userInfo){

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
    }

    @Override
    public void initUI(View view) {
        authorPaperAdapter = new AuthorPaperAdapter(this,objectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        rvPaper.setLayoutManager(gridLayoutManager);
        rvPaper.setAdapter(authorPaperAdapter);
    }

    @Override
    public void onSuccess(GsonAuthorPicList response) {
        // A null reply ends load-more without touching the rows.
        if (response == null){
            isLoadFinish(authorPaperAdapter,false);
            return;
        }

        if (response != null && response.getArray().size() >0) {
            objectList.addAll(response.getArray());
            paperItemList.addAll(response.getArray());
            authorPaperAdapter.notifyDataSetChanged();
            // Incremented after the rows are added, and an empty page does not advance it.
            // Example: after two non-empty pages pageIndex is two higher than where it started.
            pageIndex++;
        }
        isLoadFinish(authorPaperAdapter,response.isHasNext());

    }

    @Override
    public void onError(String code, String error) {
        // Only load-more is marked failed; the rows stay.
        authorPaperAdapter.getLoadMoreModule().loadMoreFail();
    }
}
