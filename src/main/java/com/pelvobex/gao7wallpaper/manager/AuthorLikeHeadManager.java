/*
 * Builds a header for a user's liked content: a paper title and a horizontal list of liked albums
 * fetched for one user ID. The base constructor inflates the layout and runs initUI, initData and
 * initListener. Only after that does this constructor store the user ID, request the first page of
 * albums and adjust the titles. A successful non-empty response fills the shared albumItemList and
 * reveals the album section. Clicks on an album or on the more icon are passed to the owning
 * fragment when it is an AuthorLikePaperFragment.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AuthorLikeAlbumAdapter;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorAlbum;
import com.pelvobex.gao7wallpaper.fragment.AuthorLikeAlbumFragment;
import com.pelvobex.gao7wallpaper.fragment.AuthorLikePaperFragment;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.view.recyclerview.HorizantalRecyclerview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AuthorLikeHeadManager extends BaseHeaderManager {
    private LinearLayout llLikealbum;
    private TextView tvLikepaper;
    private HorizantalRecyclerview rvAlbum;
    private IAuthorModel authorModel;
    /**
     * Field initializers like this one run after the super constructor returns, so the init hooks
     * called from it see 0 for both pageIndex and pageSize.
     */
    private int pageIndex = 0;
    private int pageSize = 30;
    /**
     * Created in initUI and handed to the adapter by reference, so changing this list and then
     * calling notifyDataSetChanged updates what is shown.
     */
    private List<AlbumItem> albumItemList;
    private AuthorLikeAlbumAdapter authorLikeAlbumAdapter;
    private LinearLayout llBase;
    private TextView tvLikealbum;
    /**
     * Assigned only after the base constructor's hooks have run; the click listeners read it at
     * click time, so they see the stored value.
     */
    private int userid;
    private ImageView ivAlbumMore;

    public AuthorLikeHeadManager(Fragment fragment, int userid) {
        super(fragment);
        this.userid = userid;
        // Called here rather than from loadData, because loadData runs inside the base constructor
        // while userid is still 0.
        requestData();


        initView();
    }

    private void initView() {
        // When the viewed ID matches the logged-in user's ID, both titles switch to first-person
        // wording; otherwise the text from the layout is kept.
        int uid = UserHelper.getInstance().getUserID();
        if (userid == uid) {
            tvLikepaper.setText("我喜欢的壁纸");
            tvLikealbum.setText("我喜欢的专辑");
        }


    }

    @Override
    public int setLayout() {
        return R.layout.head_authorlikepaper_fragment;
    }

    @Override
    protected void initUI(View view) {
        albumItemList = new ArrayList<>();
        llLikealbum = (LinearLayout) view.findViewById(R.id.ll_likealbum);
        rvAlbum = (HorizantalRecyclerview) view.findViewById(R.id.rv_album);
        tvLikepaper = (TextView) view.findViewById(R.id.tv_likepaper);
        llBase = (LinearLayout) view.findViewById(R.id.ll_base);
        tvLikealbum = (TextView) view.findViewById(R.id.tv_likealbum);
        ivAlbumMore = (ImageView) view.findViewById(R.id.iv_album_more);

        // myFragment is already set here, because the base Fragment constructor assigns it before
        // it calls initUI.
        authorLikeAlbumAdapter = new AuthorLikeAlbumAdapter(myFragment, albumItemList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvAlbum.setLayoutManager(linearLayoutManager);
        rvAlbum.setAdapter(authorLikeAlbumAdapter);
    }

    @Override
    protected void initData() {
        // The model must exist before requestData runs, and initData runs inside the base
        // constructor, which comes first. The album section starts hidden until results arrive.
        authorModel = new AuthorModel();
        llLikealbum.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        authorLikeAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Owners that are not an AuthorLikePaperFragment get no action on album clicks.
                if (myFragment instanceof AuthorLikePaperFragment) {
                    ((AuthorLikePaperFragment) myFragment).startParentsShowAlbum(myFragment, albumItemList.get(position));
                }
            }
        });


        ivAlbumMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myFragment instanceof AuthorLikePaperFragment) {
                    ((AuthorLikePaperFragment) myFragment).startParentsFragment(myFragment, AuthorLikeAlbumFragment.getInstance(userid));
                }
            }
        });
    }

    public void showUnShow() {
        llBase.setVisibility(View.GONE);
    }

    public void showUnShowPaper() {
        tvLikepaper.setVisibility(View.GONE);
    }

    public void requestData() {
        authorModel.loadAuthorLikeAlbumList(userid, pageIndex, pageSize, new OnRequestListener<GsonAuthorAlbum>() {
            @Override
            public void onSuccess(GsonAuthorAlbum gsonAuthorAlbum) {
                // Null or empty results return without touching the list, so a hidden album
                // section stays hidden.
                if (gsonAuthorAlbum == null || gsonAuthorAlbum.getArray().size() <= 0) {
                    return;
                }
                // Both branches replace the list when pageIndex is 0 and append otherwise; the
                // first branch also reveals the album section on the first non-empty result.
                if (llLikealbum.getVisibility() == View.GONE) {
                    llLikealbum.setVisibility(View.VISIBLE);
                    if (pageIndex == 0) {
                        albumItemList.clear();
                    }
                    albumItemList.addAll(gsonAuthorAlbum.getArray());
                    authorLikeAlbumAdapter.notifyDataSetChanged();
                } else {
                    if (pageIndex == 0) {
                        albumItemList.clear();
                    }
                    albumItemList.addAll(gsonAuthorAlbum.getArray());
                    authorLikeAlbumAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    @Override
    public void loadData() {

    }
}
