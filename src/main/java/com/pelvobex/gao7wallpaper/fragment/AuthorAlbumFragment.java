/*
 * Shows one album with its author: a collapsing header holds the author's profile above a vertical
 * two-page pager of album detail, with like, comment-count and comment-input controls. loadData
 * resolves albumID and userID from the arguments. requestData fetches the album first when no user
 * id is known, then the author's profile, and onSuccess fills the header. The pager cannot be
 * swiped, so pages change through the adapter's scroll callbacks and the input row. Likes are
 * toggled at once in LocalCacheUtils and rolled back on error, and like and comment changes update
 * albumItem's counts and are broadcast over EventBus.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.fragadapter.AlbumDetailAdapter;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.GsonAlbumDetail;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.bean.GsonUserInfo;
import com.pelvobex.gao7wallpaper.dialog.EditInputDialog;
import com.pelvobex.gao7wallpaper.event.EventRefreshAuthorLike;
import com.pelvobex.gao7wallpaper.event.EventSendComment;
import com.pelvobex.gao7wallpaper.event.ScrollEvent;
import com.pelvobex.gao7wallpaper.listener.ISmartScrollChangedListener;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AlbumModel;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.CommentModel;
import com.pelvobex.gao7wallpaper.model.IAlbumModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.model.ICommentModel;
import com.pelvobex.gao7wallpaper.model.IPaperModel;
import com.pelvobex.gao7wallpaper.model.PaperModel;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.LocalCacheUtils;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class AuthorAlbumFragment extends BaseMFragment implements OnRequestListener<GsonUserInfo> {
    /**
     * Argument keys; the album item itself is stored under the class name instead.
     */
    private static final String LocaluserID = "userID";
    private static final String LocalalbumID = "albumID";
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_avatar2)
    CircleImageView ivAvatar2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.bar)
    Toolbar bar;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.toollayout_head)
    CollapsingToolbarLayout toollayoutHead;
    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * Album being shown; it stays null until requestData's album-detail call supplies it when the
     * fragment was created from an id.
     */
    private AlbumItem albumItem;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;
    @BindView(R.id.vp_author)
    ViewPager2 vpAuthor;
    private IAuthorModel authorModel;
    private AlbumDetailAdapter albumDetailAdapter;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_Like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    @BindView(R.id.tv_inputconent)
    TextView tvInputconent;
    @BindView(R.id.et_comment)
    EditText etComment;
    private IPaperModel paperModel;
    private ICommentModel commentModel;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    private IAlbumModel albumModel;
    /**
     * Zero means unknown for both ids. loadData pops the fragment if no albumID can be found, and
     * requestData fetches the album first while userID is 0.
     */
    private int userID=0;
    private int albumID = 0;
    EditInputDialog inputDialog;

    /**
     * Stores the whole item, so loadData can take albumID and the author's userID from it without
     * a network call.
     */
    public static AuthorAlbumFragment getInstance(AlbumItem albumItem) {
        AuthorAlbumFragment fragment = new AuthorAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(AuthorAlbumFragment.class.getName(), albumItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores only the id; the album and its author are then fetched in requestData.
     */
    public static AuthorAlbumFragment getInstance(int albumID) {
        AuthorAlbumFragment fragment = new AuthorAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LocalalbumID, albumID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_author;
    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        if (bundle == null) {
            pop();
            return;
        }
        // Bundle.getInt returns 0 for absent keys, which makes 0 the fallback signal here. Neither
        // factory above stores userID, so it normally comes from the item's author.
        userID = bundle.getInt(LocaluserID);
        albumItem = bundle.getParcelable(AuthorAlbumFragment.class.getName());
        albumID = bundle.getInt(LocalalbumID);
        // An explicit albumID takes priority; the item's id is used only when none was passed.
        if (albumID == 0&&albumItem!=null) {
            albumID = albumItem.getAlbumID();
        }
        if(userID==0){
            if(albumItem!=null&&albumItem.getAuthorObject()!=null){
                userID=albumItem.getAuthorObject().getUserID();
            }
        }
        if (albumID == 0) {
            pop();
        }
    }

    @Override
    public void initData() {
        // Creates the four models that requestData and the click handlers call; they must exist
        // before either runs.
        authorModel = new AuthorModel();
        paperModel= new PaperModel();
        commentModel= new CommentModel();
        albumModel=new AlbumModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initUI(View view) {
        // Starts in the loading state; onSuccess switches it to success once the author's profile
        // arrives.
        llBase.setStatus(ViewStatus.VLoading);
        // When created from an id, albumItem is still null here, so the pager is built later when
        // requestData calls initUI(null) after the album arrives; the view argument is not read.
        if(albumItem!=null){
            albumDetailAdapter=new AlbumDetailAdapter(this,albumItem);
            vpAuthor.setCurrentItem(0);
            vpAuthor.setAdapter(albumDetailAdapter);
            vpAuthor.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            // Swiping is off, so the user moves between the two pages through the scroll callbacks
            // set in initListener and the input-row click.
            vpAuthor.setUserInputEnabled(false);
            if(albumItem!=null){
                ivLike.setSelected(LocalCacheUtils.getInstance().isLikeAlbum(String.valueOf(albumItem.getAlbumID())));
            }
            initLikeAndPrize();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (vpAuthor == null) {
                    return;
                }
                if (vpAuthor.getCurrentItem() == 0) {
                    // Fades the toolbar and info row in as the header collapses: the absolute
                    // offset minus 150, divided by 100. At -160 the rate is 0.1 and they stay
                    // hidden, at -200 they are half visible, and from -250 they are fully shown.
                    float rate = (Math.abs(verticalOffset) - 150) / 100F;
                    if (rate <= 0.1F) {
                        toolbar.setAlpha(0);
                        llInfo.setAlpha(0);
                    } else if (rate < 1) {
                        toolbar.setAlpha(rate);
                        llInfo.setAlpha(rate);
                    } else {
                        toolbar.setAlpha(1);
                        llInfo.setAlpha(1);
                    }
                } else {
                    // On the second page the header is hidden, so the toolbar stays fully visible.
                    toolbar.setAlpha(1);
                    llInfo.setAlpha(1);
                }
            }
        });
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                popFragment(AuthorAlbumFragment.this);
            }
        });
        // Null if the album was not yet loaded when this ran; requestData calls initListener again
        // once initUI has built the adapter.
        if (albumDetailAdapter != null) {
            albumDetailAdapter.setiSmartScrollChangedListener(new ISmartScrollChangedListener() {
                @Override
                public void onScrolledToBottom() {
                    // Reaching the bottom of the first page moves to the second and hides the
                    // header row.
                    vpAuthor.setCurrentItem(1);
                    rlHead.setVisibility(View.GONE);
                }

                @Override
                public void onScrolledToTop() {
                    rlHead.setVisibility(View.VISIBLE);
                    vpAuthor.setCurrentItem(0);
                    // Returns to the first page with the app bar collapsed without animation, and
                    // posts a ScrollEvent so subscribers know the list went back to the top.
                    barLayout.setExpanded(false, false);
                    EventBus.getDefault().post(new ScrollEvent(true));
                }
            });
        }
    }

    @Override
    public void requestData() {
        // Two-stage load: with a userID the author's profile is loaded straight away; otherwise
        // the album detail is fetched first to learn it.
        if(userID!=0){
            authorModel.loadUserInfo(userID,this);
        }else {
            albumModel.getAlbumDetail(albumID, new OnRequestListener<GsonAlbumDetail>() {
                @Override
                public void onSuccess(GsonAlbumDetail result) {
                    // Expects the response to carry an album with an author; the userID taken here
                    // makes the repeated requestData call below load the profile.
                    userID=result.getAlbumObject().getAuthorObject().getUserID();
                    // A fragment created from an id still lacks its pager, so the UI and listeners
                    // are built now; otherwise the item is only replaced by the fresh copy.
                    if(albumItem==null){
                        albumItem=result.getAlbumObject();
                        initUI(null);
                        initListener();
                    }else {
                        albumItem = result.getAlbumObject();
                    }
                    requestData();
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    showWarnToast(errorMessage);
                    llBase.setStatus(ViewStatus.VError);
                }
            });
        }
    }

    public void initLikeAndPrize() {
        // Counts are shown only when positive; zero or a missing album leaves the text empty, so 0
        // likes shows nothing rather than "0".
        if(albumItem!=null&&albumItem.getCommentCount()>0){
            setText(tvComment,String.valueOf(albumItem.getCommentCount()));
        }else {
            tvComment.setText("");
        }
        if(albumItem!=null&&albumItem.getLikeCount()>0){
            setText(tvLikeNum,String.valueOf(albumItem.getLikeCount()));
        }else {
            tvLikeNum.setText("");
        }
    }


    @Override
    public void onSuccess(GsonUserInfo result) {
        // Only a loading state is turned into success, so an error state set earlier is not
        // overwritten.
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VSuccess);
        }

        // background: user bg, then album cover, then first image thumb, then avatar
        if(!TextUtils.isEmpty(result.getBgUrl())){
            GlideUtils.loadImages(this,ivBg,result.getBgUrl());
        }else if(!TextUtils.isEmpty(albumItem.getImgUrl())){
            GlideUtils.loadImages(this,ivBg,albumItem.getImgUrl());
        }else if(albumItem.getImages()!=null&&!albumItem.getImages().isEmpty()&&!TextUtils.isEmpty(albumItem.getImages().get(0).getThumbUrl())){
            GlideUtils.loadImages(this,ivBg,albumItem.getImages().get(0).getThumbUrl());
        }else {
            GlideUtils.loadImages(this,ivBg,result.getAvatarUrl());
        }

        GlideUtils.loadImagesAvatar(this, ivAvatar, result.getAvatarUrl());
        GlideUtils.loadImages(this, ivAvatar2, result.getAvatarUrl());
        if (!TextUtils.isEmpty(result.getUserName())) {
            tvNickname.setText(result.getUserName());
            tvName.setText(result.getUserName());
        }
        if (!TextUtils.isEmpty(result.getProfession())) {
            tvProfession.setText(result.getProfession());
        }
        // Sex codes 1 and 2 pick the two icons; any other value hides the icon.
        if (result.getSex() == 1) {
            ivSex.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sex_boy));
        } else if (result.getSex() == 2) {
            ivSex.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sex_girl));
        } else {
            ivSex.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        showWarnToast(errorMessage);
        llBase.setStatus(ViewStatus.VError);
    }

    @OnClick(R.id.iv_like)
    public void likePaper() {
        // Needs login; the like state is flipped in the view and in LocalCacheUtils before the
        // request, so the tap shows at once.
        if(isLogin()){
            if (albumItem==null)return;
            ivLike.setSelected(!ivLike.isSelected());
            if (ivLike.isSelected()) LocalCacheUtils.getInstance().addLikeAlbum(String.valueOf(albumItem.getAlbumID()));
            else LocalCacheUtils.getInstance().removeLikeAlbum(String.valueOf(albumItem.getAlbumID()));
            // The new state is captured so both callbacks see the value that was sent, even if the
            // icon changes again in the meantime.
            final boolean liked = ivLike.isSelected();
            paperModel.setLikeImages(null,albumItem.getAlbumID(),false,liked, new OnRequestListener<GsonSuccess>() {
                @Override
                public void onSuccess(GsonSuccess result) {
                    if(liked){
                        showSuccessToast("喜欢成功");
                        if(albumItem!=null){
                            // The count is changed locally by one instead of being reloaded, then
                            // redrawn, and EventRefreshAuthorLike tells subscribers to refresh
                            // liked albums.
                            albumItem.setLikeCount(albumItem.getLikeCount()+1);
                        }
                    }else {
                        showSuccessToast("取消喜欢");
                        if(albumItem!=null){
                            albumItem.setLikeCount(albumItem.getLikeCount()-1);
                        }
                    }
                    initLikeAndPrize();
                    EventRefreshAuthorLike eventRefreshAuthorLike=new EventRefreshAuthorLike();
                    eventRefreshAuthorLike.setRefreshLikeAlbum(true);
                    EventBus.getDefault().post(eventRefreshAuthorLike);
                }
                @Override
                public void onError(String errorCode, String errorMessage) {
                    // Rolls back both the icon and the local cache to the state before the tap.
                    ivLike.setSelected(!liked);
                    if (!liked) LocalCacheUtils.getInstance().addLikeAlbum(String.valueOf(albumItem.getAlbumID()));
                    else LocalCacheUtils.getInstance().removeLikeAlbum(String.valueOf(albumItem.getAlbumID()));
                    showSuccessToast("喜欢失败");
                }
            });
        }
    }

    @OnClick(R.id.tv_inputconent)
    public void clickEditView() {
        // Same page switch as reaching the bottom of the first page: hide the header and show the
        // second page.
        rlHead.setVisibility(View.GONE);
        vpAuthor.setCurrentItem(1);
    }
    /**
     * Only logs the dismissal.
     */
    private DialogInterface.OnDismissListener onDismissListener=new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            Logger.d("DialogInterface");
        }
    };

    @OnClick(R.id.et_comment)
    public void onViewClicked() {
        if(isLogin()){
            inputDialog = new EditInputDialog(getContext());
            inputDialog.setDialogDissmiss(getActivity());
            inputDialog.show();
            // Runs after show so the dialog's window exists; the keyboard is forced open, and
            // clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's field take input from it.
            inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            inputDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            inputDialog.setOnInputContentDoneListener(new EditInputDialog.OnInputContentDoneListener() {
                @Override
                public void onInputContent(String text) {
                    submitAlbumContent(text);
                }
            });
            inputDialog.setOnDismissListener(onDismissListener);
        }
    }

    /**
     * Uses albumItem's id, so the album must be loaded. On success the field is cleared,
     * EventSendComment is posted and the comment count rises by one locally before the counts are
     * redrawn.
     */
    private void submitAlbumContent(String text) {
        commentModel.publishAlbumComment(getContext(), albumItem.getAlbumID(), text, new OnRequestListener<GsonSuccess>() {
            @Override
            public void onSuccess(GsonSuccess result) {
                etComment.setText("");
                showSuccessToast("发布成功");
                EventBus.getDefault().post(new EventSendComment(true));
                if(albumItem!=null) {
                    albumItem.setCommentCount(albumItem.getCommentCount() + 1);
                    initLikeAndPrize();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showSuccessToast("发布失败");
                showSuccessToast(errorMessage);
            }
        });
    }
}
