/*
 * Shows one album's wallpapers in a two-column grid, with a header that shows the album name and a
 * footer. The album comes from the arguments. Its images are used directly when present; otherwise
 * the album detail is requested and the result is appended in onSuccess. Tapping an item opens the
 * paper viewer at that item's place in the list. The fragment is registered with EventBus from
 * initData until onDestroyView, and a ScrollEvent moves the grid to its end. A pull past the
 * bottom is reported to the outer scroll listener.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AuthorPictureAdapter;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.GsonAlbumDetail;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.event.ScrollEvent;
import com.pelvobex.gao7wallpaper.listener.ISmartScrollChangedListener;
import com.pelvobex.gao7wallpaper.listener.OnClickRvItemListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.AlbumPaperFootManager;
import com.pelvobex.gao7wallpaper.manager.AlbumPaperHeadManager;
import com.pelvobex.gao7wallpaper.model.AlbumModel;
import com.pelvobex.gao7wallpaper.model.IAlbumModel;
import com.pelvobex.gao7wallpaper.utils.LogUtils;
import com.pelvobex.gao7wallpaper.view.MoveBottomMoreView;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.pelvobex.gao7wallpaper.view.recyclerview.MyRecyelerviewBottom;
import com.pelvobex.gao7wallpaper.view.recyclerview.RvHomeFourDriverDoubleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnSlipMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专辑的壁纸列表
 */
public class AlbumPaperFragment extends MFChildFragment implements OnRequestListener<GsonAlbumDetail> {

    @BindView(R.id.rv_paper)
    MyRecyelerviewBottom rvPaper;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private AlbumItem albumItem;
    private AlbumPaperHeadManager albumPaperHeadManager;
    private AlbumPaperFootManager footView;
    /**
     * Kept as a field because scrollToBottom scrolls through this layout manager.
     */
    GridLayoutManager gridLayoutManager;
    private IAlbumModel albumModel;
    private ISmartScrollChangedListener iSmartScrollChangedListener;
    private AuthorPictureAdapter authorPictureAdapter;

    /**
     * The same items are added to both lists in the same order. paperItemList is given to the
     * viewer, while objectList is the adapter's data, so an index taken from paperItemList does
     * not depend on the header.
     */
    private List<PaperItem> paperItemList = new ArrayList<>();
    private List<Object> objectList = new ArrayList<>();
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;

    public static AlbumPaperFragment getInstance(AlbumItem albumItem) {
        AlbumPaperFragment albumPaperFragment = new AlbumPaperFragment();
        Bundle bundle = new Bundle();
        if (albumItem != null)
            bundle.putParcelable(AlbumPaperFragment.class.getName(), albumItem);
        albumPaperFragment.setArguments(bundle);

        return albumPaperFragment;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            albumItem = bundle.getParcelable(AlbumPaperFragment.class.getName());
        }
    }

    @Override
    public void requestData() {
        // With no album there is nothing to request, so the empty state is shown.
        if (albumItem == null) {
            llBase.setStatus(ViewStatus.VEmpty);
            return;
        }
        // The request runs only when the album carries no images; otherwise initData has already
        // filled both lists.
        if (albumItem.getImages() == null || albumItem.getImages().size() == 0) {
            authorPictureAdapter.showLoadingView(getContext());
            albumModel.getAlbumDetail(albumItem.getAlbumID(), this);
        }
    }

    @Override
    public void initData() {
        // This pairs with the unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        albumModel = new AlbumModel();
        if (albumItem != null) {
            // Preloaded images are shown at once, and only on this path is the album name written
            // into the header.
            if (albumItem.getImages() != null && albumItem.getImages().size() > 0) {
                paperItemList.addAll(albumItem.getImages());
                objectList.addAll(albumItem.getImages());
                authorPictureAdapter.notifyDataSetChanged();
                llBase.setStatus(ViewStatus.VSuccess);

                albumPaperHeadManager.setAlbumDesc(albumItem.getAlbumName());
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void setiSmartScrollChangedListener(ISmartScrollChangedListener iSmartScrollChangedListener) {
        this.iSmartScrollChangedListener = iSmartScrollChangedListener;
    }

    @Override
    public void initListener() {
        super.initListener();
        authorPictureAdapter.setOnClickRvItemListener(new OnClickRvItemListener() {
            @Override
            public void OnClickItem(View v, int position, PaperItem paperItem) {
                if (paperItemList == null || paperItemList.size() == 0)
                    return;
                // The position is the item's index in paperItemList rather than its adapter
                // position, so header rows do not shift it.
                int indexPosition = paperItemList.indexOf(paperItem);
                startParentsShowPaper(AlbumPaperFragment.this, paperItemList, indexPosition);

            }
        });
        refresh.setOnSlipMoreListener(new OnSlipMoreListener() {
            @Override
            public void onMoveBottom() {
                LogUtils.showError("onLoadMore--start");
                // Nothing more is loaded here; the load-more ends at once and the pull only
                // reports reaching the bottom to the outer listener.
                refresh.finishLoadMore();
                if (iSmartScrollChangedListener != null)
                    iSmartScrollChangedListener.onScrolledToBottom();
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_albumpaper;
    }

    @Override
    public void initUI(View view) {
        albumPaperHeadManager = new AlbumPaperHeadManager(getContext());
        footView = new AlbumPaperFootManager(getContext());

        // The second argument sets the grid to two columns.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvPaper.setLayoutManager(gridLayoutManager);
        authorPictureAdapter = new AuthorPictureAdapter(this, objectList);
        rvPaper.setAdapter(authorPictureAdapter);
        rvPaper.addItemDecoration(new RvHomeFourDriverDoubleHeader(getContext()));

        authorPictureAdapter.setHeaderView(albumPaperHeadManager.getView());
        authorPictureAdapter.setFooterView(footView.getView());

        // Refresh is off. Load-more is on only to provide the bottom pull gesture drawn by
        // MoveBottomMoreView.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(true);
        refresh.setRefreshFooter(new MoveBottomMoreView(getContext()));
    }

    @Override
    public void onSuccess(GsonAlbumDetail data) {
        // The loading view is removed only if it is still shown, so a status set another way is
        // left alone.
        if (authorPictureAdapter.getmViewStatus() == ViewStatus.VLoading)
            authorPictureAdapter.removeEmptyView();

        if (data != null) {
            // A non-empty array goes into both lists in the same order. An empty array marks the
            // whole base layout as empty instead.
            if (data.getArray().size() > 0) {
                paperItemList.addAll(data.getArray());
                objectList.addAll(data.getArray());
                authorPictureAdapter.notifyDataSetChanged();
            } else {
                llBase.setStatus(ViewStatus.VEmpty);
            }
        }
    }

    @Override
    public void onError(String code, String msg) {
        // The error view replaces only a loading state; wallpapers already on screen are left
        // unchanged.
        if (authorPictureAdapter.getmViewStatus() == ViewStatus.VLoading) {
            authorPictureAdapter.removeEmptyView();
            authorPictureAdapter.showErrorView(getContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void scrollToBottom(ScrollEvent scrollEvent) {
        if (scrollEvent.getScrollBottom()) {
            // getItemCount() - 1 is the last position the adapter reports. With 10 papers plus one
            // header and one footer that is 11. stopScroll then halts any fling that could move
            // the list away afterwards.
            gridLayoutManager.scrollToPositionWithOffset(authorPictureAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            rvPaper.stopScroll();
        }
    }

}
