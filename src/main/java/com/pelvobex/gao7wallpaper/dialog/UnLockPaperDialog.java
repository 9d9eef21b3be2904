/*
 * Presents the ways to unlock one wallpaper, chosen by its lock type: 6 offers both a reward and a
 * video, 4 only the reward, and 5 only the video. The constructor inflates the layout, binds views
 * with an animated layout transition and wires the clicks. setPaperItem must then be called to
 * fill the avatar, the reward grid and the visible options. For types 4 and 6 it also fetches the
 * tippers asynchronously. The outcome actions dismiss the dialog and report through
 * OnUnlockPaperListenner or OnShowPrizeDetail.
 */
package com.pelvobex.gao7wallpaper.dialog;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.AvatarListAdapter;
import com.pelvobex.gao7wallpaper.adapter.PaperRewordAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonPriezeAuthorList;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.listener.OnUnlockPaperListenner;
import com.pelvobex.gao7wallpaper.model.IPaperModel;
import com.pelvobex.gao7wallpaper.model.PaperModel;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UnLockPaperDialog extends Dialog {

    private LinearLayout llVideoReward;
    private TextView tvPrize;
    private TextView tvVideo;
    private LinearLayout llReword;
    private RecyclerView rvPrize;
    private TextView tvReword;
    private ImageView ivBack;
    private ImageView ivClose;
    /**
     * Set by setPaperItem. showType needs it non-null, and the unlock callbacks pass it on as it
     * is.
     */
    PaperItem paperItem;
    private LinearLayout llMain;
    private LinearLayout llVideo;
    private PaperRewordAdapter paperRewordAdapter;
    GridLayoutManager gridLayoutManager;
    private TextView tvPrizeDesc;
    private LinearLayout llPrizeAuthor;
    private RecyclerView rvAuthor;
    private TextView tvNum;
    private CircleImageView ivAvatar;
    private OnShowPrizeDetail onShowPrizeDetail;

    public void setOnShowPrizeDetail(OnShowPrizeDetail onShowPrizeDetail) {
        this.onShowPrizeDetail = onShowPrizeDetail;
    }

    public UnLockPaperDialog(@NonNull Context context) {
        this(context, R.style.mydialog);
    }

    public void setPaperItem(PaperItem paperItem) {
        this.paperItem = paperItem;
        // A null item is stored, but nothing is refreshed, so the views keep their earlier state.
        if (this.paperItem == null)
            return;
        // Assumes the item has an author object.
        GlideUtils.loadImagesAvatar(getContext(),ivAvatar,paperItem.getAuthorObject().getAuthorAvatarUrl());
        // The three-column reward grid is rebuilt only when options exist. With a null or empty
        // list, rvPrize keeps whatever adapter it already had, which is none on first use.
        if(paperItem.getWxPayDescArray()!=null&&paperItem.getWxPayDescArray().size()>0) {
            paperRewordAdapter = new PaperRewordAdapter(paperItem.getWxPayDescArray());
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            rvPrize.setLayoutManager(gridLayoutManager);
            rvPrize.setAdapter(paperRewordAdapter);
        }
        showType();

        initData();
    }

    private void initData() {
        // Only lock types that include a reward fetch the tipper list, and each call creates a new
        // PaperModel. Errors are ignored, so the author row stays as it was, which is hidden after
        // initView.
        if(paperItem.getLockType()==6||paperItem.getLockType()==4){
            paperModel = new PaperModel();
            paperModel.getPrizeUserList(null, paperItem.getWallID(), 0, new OnRequestListener<GsonPriezeAuthorList>() {
                @Override
                public void onSuccess(GsonPriezeAuthorList tippers) {
                    setPrizeList(tippers);
                }

                @Override
                public void onError(String code, String msg) {

                }
            });
        }
    }

    private void setPrizeList(GsonPriezeAuthorList gsonPriezeAuthorList) {
        // Example: a reward count of 8 with 8 entries shows "8" and the first five avatars,
        // because subList is a view of the first five. The number shown comes from getRewardCount,
        // not from the list size. Stacking from the end aligns the horizontal row to its end.
        if(gsonPriezeAuthorList!=null&&gsonPriezeAuthorList.getRewardCount()>0){
            tvNum.setText(String.valueOf(gsonPriezeAuthorList.getRewardCount()));
            llPrizeAuthor.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
            linearLayoutManager.setStackFromEnd(true);
            rvAuthor.setLayoutManager(linearLayoutManager);
            AvatarListAdapter avatarListAdapter;
            if(gsonPriezeAuthorList.getArray().size()>5)
                avatarListAdapter = new AvatarListAdapter(gsonPriezeAuthorList.getArray().subList(0,5));
            else
                avatarListAdapter = new AvatarListAdapter(gsonPriezeAuthorList.getArray());
            rvAuthor.setAdapter(avatarListAdapter);
        }else{
            llPrizeAuthor.setVisibility(View.GONE);
        }
    }

    public UnLockPaperDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // setContentView must come before initView, since findViewById searches the inflated
        // content. Only outside touches are blocked from closing the dialog; the back key still
        // cancels it.
        setContentView(R.layout.dialog_unlock_paper);
        initView();
        initListener();
        setCanceledOnTouchOutside(false);
    }

    public void showType(){
        // Requires paperItem to be non-null. Lock types other than 4, 5 and 6 leave visibility as
        // the layout defines it.
        if(paperItem.getLockType()==6) {
            tvPrize.setVisibility(View.VISIBLE);
            llVideo.setVisibility(View.VISIBLE);
        }else if(paperItem.getLockType()==4){
            tvPrize.setVisibility(View.VISIBLE);
            llVideo.setVisibility(View.GONE);
        }else if(paperItem.getLockType()==5){
            tvPrize.setVisibility(View.GONE);
            llVideo.setVisibility(View.VISIBLE);
            tvPrizeDesc.setVisibility(View.GONE);
        }
    }

    private void initView() {
        llMain = findViewById(R.id.ll_main);
        ivAvatar = findViewById(R.id.iv_avatar);
        llVideoReward = findViewById(R.id.ll_video_reward);
        tvPrize = findViewById(R.id.tv_prize);
        tvVideo = findViewById(R.id.tv_video);
        llReword = findViewById(R.id.ll_reword);
        rvPrize = findViewById(R.id.rv_prize);
        tvReword = findViewById(R.id.tv_reword);
        ivBack = findViewById(R.id.iv_back);
        ivClose = findViewById(R.id.iv_close);
        rvPrize = findViewById(R.id.rv_prize);
        llVideo = findViewById(R.id.ll_video);
        llPrizeAuthor = findViewById(R.id.ll_prize_author);
        tvNum = findViewById(R.id.tv_num);
        tvPrizeDesc = findViewById(R.id.tv_prize_desc);
        rvAuthor = findViewById(R.id.rv_author);
        // Starts hidden until setPrizeList reports at least one tipper.
        llPrizeAuthor.setVisibility(View.GONE);
        LayoutTransition mTransition = new LayoutTransition();
        // The animators have no target; LayoutTransition applies them to each child of llMain that
        // appears or disappears. An appearing child slides in from 1000 px to the right while
        // fading in, and a disappearing one does the reverse, each over 300 ms.
        ObjectAnimator animIn = ObjectAnimator.ofPropertyValuesHolder((Object) null,
                PropertyValuesHolder.ofFloat("translationX", 1000f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 0, 1));
        ObjectAnimator animOut = ObjectAnimator.ofPropertyValuesHolder((Object) null,
                PropertyValuesHolder.ofFloat("translationX", 0f, 1000f),
                PropertyValuesHolder.ofFloat("alpha", 1, 0));
        mTransition.setDuration(LayoutTransition.DISAPPEARING, 300);
        mTransition.setDuration(LayoutTransition.APPEARING, 300);
        mTransition.setAnimator(LayoutTransition.APPEARING, animIn);
        mTransition.setAnimator(LayoutTransition.DISAPPEARING, animOut);
        llMain.setLayoutTransition(mTransition);
    }

    private void initListener() {
        tvPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the choice panel for the reward panel, which the transition on llMain
                // animates. ivBack undoes this swap.
                llVideoReward.setVisibility(View.GONE);
                llReword.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.VISIBLE);
            }
        });

        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed only when a listener exists; otherwise the tap does
                // nothing and the dialog stays open.
                if (onUnlockPaperListenner != null){
                    dismiss();
                    onUnlockPaperListenner.onLoadVideo(paperItem);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llVideoReward.setVisibility(View.VISIBLE);
                llReword.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
            }
        });

        llPrizeAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then asks the host to show the tipper details.
                dismiss();
                if(onShowPrizeDetail!=null)
                    onShowPrizeDetail.OnShowFragment();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvReword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses even without a listener, unlike the video entry.
                dismiss();
                if (onUnlockPaperListenner != null)
                    onUnlockPaperListenner.onUnLock(paperItem);
            }
        });
    }

    private OnUnlockPaperListenner onUnlockPaperListenner;
    private IPaperModel paperModel;

    public void setOnUnlockPaperListenner(OnUnlockPaperListenner onUnlockPaperListenner) {
        this.onUnlockPaperListenner = onUnlockPaperListenner;
    }

    public PaperItem getPaperItem() {
        return paperItem;
    }

    public interface OnShowPrizeDetail{
        void OnShowFragment();
    }
}
