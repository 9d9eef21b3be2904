/*
 * Binds a comment list for a RecyclerView, one HotComment per row. Each row shows the author's
 * avatar, name, text, date and an optional phone tag, plus a like toggle. The like toggle changes
 * the bound HotComment's count in place, so a later rebind shows the new number. The row at layout
 * position 1 also shows a section heading. Likes, reply, copy and report actions are passed to one
 * optional OnClickItemListener. Every call to it is guarded by a null check, so the adapter works
 * with no listener set.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.HotComment;
import com.pelvobex.gao7wallpaper.dialog.BasePopupWindow;
import com.pelvobex.gao7wallpaper.dialog.StringPopup;
import com.pelvobex.gao7wallpaper.utils.ConmentLikeUtils;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.Helper;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AlbumCommentAdapter extends BaseMultityAdapter<HotComment, AlbumCommentAdapter.MyViewHolder> implements LoadMoreModule {
    /**
     * Stays null until setOnClickItemListener is called. Each use checks for null first.
     */
    OnClickItemListener onClickItemListener;
    private Fragment fragment;
    /**
     * Default heading text. The three-argument constructor can replace it.
     */
    private String headString = "最新评论";

    public AlbumCommentAdapter(Fragment fragment, List<HotComment> data) {
        super(R.layout.rv_album_comment, data);
        this.fragment = fragment;

    }

    /**
     * A null or empty headString keeps the default heading. Only a non-empty value replaces it.
     */
    public AlbumCommentAdapter(Fragment fragment, List<HotComment> data, String headString) {
        super(R.layout.rv_album_comment, data);
        this.fragment = fragment;
        if (!TextUtils.isEmpty(headString)) {
            this.headString = headString;
        }
    }

    /**
     * Binds one comment. Avatar loads tie to the fragment passed in; text fields are set
     * directly, so an empty value clears the view.
     */
    @Override
    protected void convert(final MyViewHolder myViewHolder, final HotComment hotComment) {

        // getAuthorObject() is dereferenced without a check, so every comment must carry an author
        // object.
        GlideUtils.loadImagesAvatar(fragment, myViewHolder.ivAvatar, hotComment.getAuthorObject().getAuthorAvatarUrl());
        myViewHolder.tvNickname.setText(hotComment.getAuthorObject().getAuthorName());
        myViewHolder.tvContent.setText(hotComment.getContent());
        myViewHolder.tvTime.setText(hotComment.getCommentDate());
        // The tag label is hidden when the tag is empty. The else branch is needed because
        // recycled holders may keep the state from an earlier bind.
        if (TextUtils.isEmpty(hotComment.getIphoneTag())) {
            myViewHolder.tvPhonefrom.setVisibility(View.GONE);
        } else {
            myViewHolder.tvPhonefrom.setVisibility(View.VISIBLE);
        }
        // The tag text is set whether or not its label is visible. An empty tag leaves it blank.
        myViewHolder.tvPhone.setText(hotComment.getIphoneTag());


        // Only layout position 1 shows the heading. Every other row, including position 0, hides
        // it. Positions are layout positions, not indexes into the data list.
        if (myViewHolder.getLayoutPosition() == 1) {
            myViewHolder.tvTitle.setVisibility(View.VISIBLE);
            myViewHolder.tvTitle.setText(headString);
        } else {
            myViewHolder.tvTitle.setVisibility(View.GONE);
        }
        // The icon's initial liked state comes from the stored set of liked comment IDs, keyed by
        // the ID as a string, not from the count.
        if (ConmentLikeUtils.getInstence().isLikedComment(String.valueOf(hotComment.getCommentID()))) {
            myViewHolder.ivLike.setSelected(true);
        } else {
            myViewHolder.ivLike.setSelected(false);
        }
        // A count of zero or less shows blank text rather than "0".
        if (hotComment.getLikeCount() > 0) {
            myViewHolder.tvNumber.setText(String.valueOf(hotComment.getLikeCount()));
        } else {
            myViewHolder.tvNumber.setText("");
        }
        // The listener is set anew on each bind. It captures this holder and this comment, so a
        // recycled holder acts on the item it was last bound to.
        myViewHolder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling off decrements only when the count is positive, so it never goes below
                // zero. For example, 3 becomes 2, and 0 stays 0. Toggling on always adds one.
                if (myViewHolder.ivLike.isSelected()) {
                    myViewHolder.ivLike.setSelected(false);
                    if (hotComment.getLikeCount() > 0) {
                        hotComment.setLikeCount(hotComment.getLikeCount() - 1);
                    }
                } else {
                    myViewHolder.ivLike.setSelected(true);
                    hotComment.setLikeCount(hotComment.getLikeCount() + 1);
                }
                // After the toggle the text is redrawn. A count of 0 shows blank. Otherwise the
                // new number is written through setTextView, which skips empty strings. A positive
                // count never yields an empty string.
                if (hotComment.getLikeCount() <= 0) {
                    myViewHolder.tvNumber.setText("");
                } else {
                    setTextView(myViewHolder.tvNumber, String.valueOf(hotComment.getLikeCount()));
                }
                // The listener gets the comment with its count already updated and the new
                // selected state.
                if (onClickItemListener != null) {
                    onClickItemListener.OnClickLike(hotComment, myViewHolder.ivLike.isSelected(), myViewHolder.ivLike);
                }
            }
        });
        // Tapping the text opens a drop-down menu anchored to that text. The menu closes itself
        // after a choice.
        myViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new StringPopup.Builder(getContext())
                        .setAutoDismiss(true)
                        .setListener(new StringPopup.OnListener() {
                            @Override
                            public void onSelected(BasePopupWindow popupWindow, int position, Object object) {
                                // Position 0 is reply and position 1 is copy. Any other position
                                // is treated as report.
                                if (position == 0) {
                                    if (onClickItemListener != null) {
                                        onClickItemListener.onClickreply(hotComment);
                                    }
                                } else if (position == 1) {
                                    if (onClickItemListener != null) {
                                        onClickItemListener.OnClickCopy();
                                        // The text is copied only when a listener is registered,
                                        // and only after the listener is notified.
                                        Helper.copy(getContext(), hotComment.getContent());
                                    }
                                } else {
                                    if (onClickItemListener != null) {
                                        onClickItemListener.onClickReport();
                                    }
                                }
                            }
                        })
                        .showAsDropDown(myViewHolder.tvContent);
            }
        });
    }


    /**
     * Looks up each child view by id once per holder. The bind code then reuses these references.
     */
    public class MyViewHolder extends BaseViewHolder {
        private CircleImageView ivAvatar;
        private TextView tvNickname;
        private TextView tvTime;
        private TextView tvPhonefrom;
        private TextView tvPhone;
        private LinearLayout llLike;
        private TextView tvNumber;
        private ImageView ivLike;
        private TextView tvContent;

        private LinearLayout llTitle;
        private LinearLayout llContent;
        private TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvContent = itemView.findViewById(R.id.tv_content);
            llTitle = itemView.findViewById(R.id.ll_title);
            tvTitle = itemView.findViewById(R.id.tv_title);
            llContent = itemView.findViewById(R.id.ll_content);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPhonefrom = itemView.findViewById(R.id.tv_phonefrom);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            llLike = itemView.findViewById(R.id.ll_like);
            tvNumber = itemView.findViewById(R.id.tv_number);
            ivLike = itemView.findViewById(R.id.iv_like);

        }
    }

    /**
     * Writes text only when it is non-empty. A null or empty value leaves the view unchanged
     * instead of clearing it.
     */
    private void setTextView(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Callbacks for row actions. OnClickLike gets the comment, the new liked state and the icon
     * view. onClickreply gets the comment.
     */
    public interface OnClickItemListener {
        void OnClickLike(HotComment item, Boolean liked, View view);

        void OnClickCopy();

        void onClickReport();

        void onClickreply(HotComment item);
    }
}
