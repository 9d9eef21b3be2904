/*
 * Shows an album's author information and wallpaper list inside a ViewPager2, using the album
 * passed in the arguments or, when that album lacks details, a fetched copy. loadData reads the
 * album from the arguments bundle. initData creates the model and shows a loading state if no
 * author data is present. requestData asks for the album detail when the author or the images are
 * missing. reSetUI runs from initUI when author data is already there, or from onSuccess once it
 * arrives. It builds the AuthorItemAdapter, links the menu to the pager and then attaches any
 * stored scroll listener.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.fragadapter.AuthorItemAdapter;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.GsonAlbumDetail;
import com.pelvobex.gao7wallpaper.listener.ISmartScrollChangedListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AlbumModel;
import com.pelvobex.gao7wallpaper.model.IAlbumModel;
import com.pelvobex.gao7wallpaper.view.MenuLayout.AlbumMenuLayout;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;

/**
 *
 * 专辑搜索->专辑列表->专辑
 * 壁纸专辑的 作者信息 和 壁纸列表
 *
 */

public class AlbumDetailContentFragment extends BaseFragment implements OnRequestListener<GsonAlbumDetail> {


    private AlbumItem albumItem;
    @BindView(R.id.ll_menu)
    AlbumMenuLayout llMenu;
    @BindView(R.id.vp_author)
    ViewPager2 vpAuthor;
    private IAlbumModel albumModel;
    private ISmartScrollChangedListener iSmartScrollChangedListener;
    private AuthorItemAdapter authorItemAdapter;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;


    /**
     * A null album is not stored, so the arguments bundle stays empty and loadData leaves
     * albumItem null.
     */
    public static AlbumDetailContentFragment getInstance(AlbumItem albumItem) {
        AlbumDetailContentFragment albumDetailFragment = new AlbumDetailContentFragment();
        Bundle bundle = new Bundle();
        if (albumItem != null)
            bundle.putParcelable(AlbumDetailContentFragment.class.getName(), albumItem);
        albumDetailFragment.setArguments(bundle);

        return albumDetailFragment;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            albumItem = bundle.getParcelable(AlbumDetailContentFragment.class.getName());
        }
    }

    @Override
    public void initData() {
        albumModel = new AlbumModel();

        // Only an album without author data waits on the network, so only then is the loading
        // state shown; reSetUI later switches it to success.
        if (albumItem.getAuthorObject() == null) {
            llBase.setStatus(ViewStatus.VLoading);
        }
    }

    @Override
    public void requestData() {
        // An album that already carries both an author and at least one image is shown directly,
        // with no request made.
        if (albumItem.getAuthorObject() == null || albumItem.getImages() == null || albumItem.getImages().size() == 0) {
            albumModel.getAlbumDetail(albumItem.getAlbumID(), this);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The adapter exists only after reSetUI, and reSetUI calls this method again, so a
        // listener stored earlier is attached at that point.
        if (authorItemAdapter == null)
            return;
        if (iSmartScrollChangedListener != null) {
            authorItemAdapter.setScrollChangeListener(iSmartScrollChangedListener);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_album_detail_content;
    }

    @Override
    public void initUI(View view) {
        if (albumItem.getAuthorObject() != null)
            reSetUI();


    }

    private void reSetUI() {
        // Only the loading state is replaced, so any other status set on the base layout is kept.
        if (llBase.getMstatus() == ViewStatus.VLoading)
            llBase.setStatus(ViewStatus.VSuccess);
        // The author object is dereferenced here; both callers reach this line only when
        // getAuthorObject() is non-null.
        authorItemAdapter = new AuthorItemAdapter(this, albumItem.getAuthorObject().getUserID(), albumItem);
        vpAuthor.setAdapter(authorItemAdapter);
        vpAuthor.setCurrentItem(0);
        llMenu.setViewPager(vpAuthor);
        initListener();
    }

    /**
     * The listener is only stored; it reaches the adapter the next time initListener runs.
     */
    public void setScrollChangeListener(ISmartScrollChangedListener iSmartScrollChangedListener) {
        this.iSmartScrollChangedListener = iSmartScrollChangedListener;
    }

    @Override
    public void onSuccess(GsonAlbumDetail data) {
        // The returned album replaces the one from the arguments. The null check skips the UI
        // rebuild when the response arrives after the views were unbound.
        if (data.getAlbumObject() != null) {
            albumItem = data.getAlbumObject();
            if (llBase != null)
                reSetUI();
        }
    }

    @Override
    public void onError(String code, String msg) {
        // Besides the toast, the loading state is cleared so the spinner does not stay on screen
        // after a failed request.
        showToast(msg);
        if (llBase != null) {
            if (llBase.getMstatus() == ViewStatus.VLoading)
                llBase.setStatus(ViewStatus.VSuccess);

        }
    }
}
