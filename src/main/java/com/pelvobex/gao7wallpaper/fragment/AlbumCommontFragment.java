/*
 * Shows the comments of one album in a paged RecyclerView, with hot comments in a header built by
 * CommonHeadManager. The album ID arrives through fragment arguments. requestData asks AlbumModel
 * for the page at the inherited pageIndex, and onSuccess fills the list and advances the page. An
 * EventSendComment on the EventBus, or a successful reply, resets the page to 0 and reloads. Like
 * and reply taps from both rows and header come back to this fragment, which sends them through
 * CommentModel.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AlbumCommentAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonComment;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.bean.HotComment;
import com.pelvobex.gao7wallpaper.dialog.EditInputDialog;
import com.pelvobex.gao7wallpaper.event.EventSendComment;
import com.pelvobex.gao7wallpaper.listener.ISmartScrollChangedListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.CommonHeadManager;
import com.pelvobex.gao7wallpaper.model.AlbumModel;
import com.pelvobex.gao7wallpaper.model.CommentModel;
import com.pelvobex.gao7wallpaper.model.IAlbumModel;
import com.pelvobex.gao7wallpaper.model.ICommentModel;
import com.pelvobex.gao7wallpaper.utils.ConmentLikeUtils;
import com.pelvobex.gao7wallpaper.view.MoveTopMoreView;
import com.pelvobex.gao7wallpaper.view.recyclerview.MyRecyelerviewBottom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumCommontFragment extends BaseMFragment implements OnRequestListener<GsonComment>, AlbumCommentAdapter.OnClickItemListener {

    @BindView(R.id.rv_album_user)
    MyRecyelerviewBottom rvAlbumUser;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private CommonHeadManager commonHeadManager;
    /**
     * Stays 0 when the fragment was created without arguments, and 0 is then sent with every
     * request.
     */
    private int albumID = 0;
    private List<HotComment> commentList = new ArrayList<>();
    private AlbumCommentAdapter commentAdapter;
    private IAlbumModel albumModel;
    private ICommentModel commentModel;
    private ISmartScrollChangedListener iSmartScrollChangedListener;

    public static AlbumCommontFragment getInstance(int albumID) {
        AlbumCommontFragment commontFragment = new AlbumCommontFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(AlbumCommontFragment.class.getName(), albumID);
        commontFragment.setArguments(bundle);
        return commontFragment;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            albumID = bundle.getInt(AlbumCommontFragment.class.getName());
        }
    }

    @Override
    public void requestData() {
        albumModel.loadAlbumCommentList(albumID, pageIndex, this);
    }

    @Override
    public int setLayout() {
        // Registration happens here and is undone in onDestroyView; EventBus throws if the same
        // instance is registered twice, so this must not run again before that unregister.
        EventBus.getDefault().register(this);
        return R.layout.fragment_album_commont;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // The models are created here, but the adapter comes from initUI, so initUI must already
        // have run or showLoadingView hits a null adapter.
        albumModel = new AlbumModel();
        commentModel = new CommentModel();
        commentAdapter.showLoadingView(getContext());
    }

    /**
     * Delivered on the main thread, so pageIndex and the adapter are touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshComment(EventSendComment event) {
        if (event.getRefreshComment()) {
            // Page 0 makes onSuccess clear the list before adding the new results, replacing
            // rather than appending.
            pageIndex = 0;
            requestData();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        commentAdapter.setOnClickItemListener(this);
    }

    @Override
    public void initUI(View contentView) {
        commentAdapter = new AlbumCommentAdapter(this, commentList, "最新评论");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvAlbumUser.setLayoutManager(layoutManager);
        rvAlbumUser.setAdapter(commentAdapter);
        //设置头部
        commonHeadManager = new CommonHeadManager(this);
        commentAdapter.setHeaderView(commonHeadManager.getView());

        refresh.setEnableRefresh(true);
        // Loading more is turned off; pulling down only finishes at once and reports a scroll to
        // top, it does not reload comments.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MoveTopMoreView(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.finishRefresh();
                //通知已滚动到顶部
                if (iSmartScrollChangedListener != null) {
                    iSmartScrollChangedListener.onScrolledToTop();
                }
            }
        });
        // Header items report clicks to the same callbacks as list rows.
        commonHeadManager.setOnClickItemListener(this);
    }

    @Override
    public void onSuccess(GsonComment gsonComment) {
        if (gsonComment == null) {
            return;
        }
        // Hot comments are only set on the first page and only when that list is non-empty, so an
        // empty hot list leaves earlier header data in place.
        if (pageIndex == 0 && gsonComment.getHotComment() != null && gsonComment.getHotComment().getHotArray() != null && gsonComment.getHotComment().getHotArray().size() > 0) {
            commonHeadManager.setData(gsonComment.getHotComment().getHotArray());
        }
        if (gsonComment.getArray() != null && gsonComment.getArray().size() > 0) {
            // Trace: a first call returning 10 comments at page 0 clears the list, moves to page 1
            // and shows 10 rows; the next request asks for page 1 and appends.
            if (pageIndex == 0) {
                commentList.clear();
            }
            pageIndex++;
            commentList.addAll(gsonComment.getArray());
            commentAdapter.notifyDataSetChanged();
        }
        //显示空页面
        if (pageIndex == 0 && (gsonComment.getArray() == null || gsonComment.getArray().isEmpty())) {
            commentAdapter.showEmptyData(getContext());
        }
    }

    public void setScrollChangeListener(ISmartScrollChangedListener listener) {
        this.iSmartScrollChangedListener = listener;
    }

    @Override
    public void onError(String code, String msg) {
        // Shows the empty view only when nothing has been loaded yet; a failed later page keeps
        // the current list.
        if (pageIndex == 0 && commentList.isEmpty()) {
            commentAdapter.showEmptyData(getContext());
        }
        showSuccessToast(msg);
    }

    @Override
    public void OnClickLike(HotComment dataBean, Boolean isLike, View view) {
        // isLike is the state after the tap. Un-liking only removes the local record; no request is sent.
        if (!isLike) {
            //已取消点赞，移除本地点赞记录
            ConmentLikeUtils.getInstence().removeLikedComment(String.valueOf(dataBean.getCommentID()));
        } else {
            // The local record is added only after the server accepts the like; a failure is
            // ignored and leaves no record.
            commentModel.praiseAlbumComment(getContext(), dataBean.getCommentID(), albumID, new OnRequestListener<GsonSuccess>() {
                @Override
                public void onSuccess(GsonSuccess gsonSuccess) {
                    ConmentLikeUtils.getInstence().addLikedComment(String.valueOf(dataBean.getCommentID()));
                }

                @Override
                public void onError(String code, String msg) {

                }
            });
        }
    }

    @Override
    public void OnClickCopy() {
        showSuccessToast("已复制到粘贴板");

    }

    private void submitAlbumContent(String content, HotComment dataBean) {
        // The tapped comment's ID is sent along with the typed content and the constant 1.
        commentModel.publishAlbumAuthorComment(getContext(), albumID, content, dataBean.getCommentID(), 1, new OnRequestListener<GsonSuccess>() {
            @Override
            public void onSuccess(GsonSuccess gsonSuccess) {
                showSuccessToast("发布成功");
                // Resetting to page 0 makes the reload clear and refill the list in onSuccess.
                pageIndex = 0;
                requestData();
            }

            @Override
            public void onError(String code, String msg) {
                showSuccessToast("发布失败");
                showSuccessToast(msg);
            }
        });
    }

    @Override
    public void onClickreply(final HotComment dataBean) {
        EditInputDialog dialog = new EditInputDialog(getContext());
        dialog.setDialogDissmiss(getActivity());
        dialog.show();
        // Keeps the soft keyboard visible for the dialog; clearing FLAG_ALT_FOCUSABLE_IM lets the
        // dialog window work with the input method so typing reaches it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setOnInputContentDoneListener(new EditInputDialog.OnInputContentDoneListener() {
            @Override
            public void onInputContent(String content) {
                submitAlbumContent(content, dataBean);
            }
        });
    }

    @Override
    public void onClickReport() {

    }
}
