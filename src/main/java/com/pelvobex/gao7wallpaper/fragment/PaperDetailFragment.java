/*
 * Shows a swipeable list of wallpapers in a ViewPager2, one BasePaperFragment page per PaperItem,
 * under an overlay of author info, like buttons, download, set-as-wallpaper, preview and unlock
 * controls. The list and start index come from the arguments; loadData reads them, initUI builds
 * the pager and two related-paper lists, and initData creates the model and applies the starting
 * page. The page-selected and scroll-idle callbacks share position and movePosition to pause the
 * old page, start the settled one, and refresh paperItem, the like icons and the lock state. For a
 * paper that is not owned, a delayed Handler message fetches the author's other papers, and the
 * result is dropped if the shown paper changed in the meantime. Permission requests go through
 * EasyPermissions, whose request codes call setLlSet, downLoadImages or loadTTAD again once
 * granted.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.Manifest;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.PaperRelateAdapter;
import com.pelvobex.gao7wallpaper.adapter.PaperRelatePaperAdapter;
import com.pelvobex.gao7wallpaper.adapter.fragadapter.PaperDetailAdapter;
import com.pelvobex.gao7wallpaper.base.SingleClick;
import com.pelvobex.gao7wallpaper.bean.GsonPaperList;
import com.pelvobex.gao7wallpaper.bean.GsonRelatePaper;
import com.pelvobex.gao7wallpaper.bean.PaperAuthorItem;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.dialog.BottomDoubleChoiseDialog;
import com.pelvobex.gao7wallpaper.dialog.UnLockPaperDialog;
import com.pelvobex.gao7wallpaper.event.EventRefreshAuthorLike;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.listener.OnUnlockPaperListenner;
import com.pelvobex.gao7wallpaper.model.IPaperModel;
import com.pelvobex.gao7wallpaper.model.PaperModel;
import com.pelvobex.gao7wallpaper.myenum.PaperShowType;
import com.pelvobex.gao7wallpaper.myenum.UserType;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.download.DownloadListener;
import com.pelvobex.gao7wallpaper.utils.FileUtils;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.LocalCacheUtils;
import com.pelvobex.gao7wallpaper.utils.SystemGelleryUtils;
import com.pelvobex.gao7wallpaper.utils.TTADManager;
import com.pelvobex.gao7wallpaper.utils.UserInfoHelper;
import com.pelvobex.gao7wallpaper.view.recyclerview.HorizantalRecyclerview;
import com.pelvobex.gao7wallpaper.view.recyclerview.RvHomeFourDriverDouble;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

  /**
   * Also serves as the listener for the related-paper request (onSuccess/onError), for the unlock
   * dialog callbacks and for the EasyPermissions results.
   */
  public class PaperDetailFragment extends BaseMFragment implements
      OnRequestListener<GsonRelatePaper>,
      UnLockPaperDialog.OnShowPrizeDetail, EasyPermissions.PermissionCallbacks,
      OnUnlockPaperListenner {


    /**
     * Pager data: PaperDetailAdapter is built from this list, so movePosition can index it
     * directly with pager positions.
     */
    private List<PaperItem> paperItemList = new ArrayList<>();
    /**
     * Bundle key for the start index; the list itself is stored under the class name.
     */
    private static final String LocalePosition = "LocalePosition";
    /**
     * Paper currently acted on by like, unlock, download and the author request; it changes on
     * page settle and on a click in the author strip.
     */
    private PaperItem paperItem;
    private IPaperModel paperModel;
    private PaperDetailAdapter paperDetailAdapter;
    /**
     * Index of the selected page, which every getLocalFragment lookup uses; updated in
     * firstInitPosition.
     */
    private int position = -1;
    /**
     * Index last applied by movePosition; -1 means no page has been applied yet, which
     * firstInitPosition treats as the first call.
     */
    private int movePosition = -1;
    private static final int DownlaodWallpaperCode = 12;
    protected static final int DownlaodVideoCode = 131;
    private static final int SetWallpaperCode = 11;
    @BindView(R.id.vp_paper)
    ViewPager2 vpPaper;
    @BindView(R.id.cl_main)
    CoordinatorLayout clMain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more_info)
    ImageView ivMoreInfo;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_support)
    TextView tvSupport;
    @BindView(R.id.ll_downlaod)
    LinearLayout llDownlaod;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_like2)
    ImageView ivLike2;
    @BindView(R.id.tv_likenum)
    TextView tvLikenum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_recommond)
    RecyclerView rvRecommond;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_lockview)
    ImageView ivLockview;
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_authorinfo)
    LinearLayout llAuthorinfo;
    @BindView(R.id.rv_paper_author)
    HorizantalRecyclerview rvPaperAuthor;
    @BindView(R.id.ll_novip_head)
    LinearLayout llNovipHead;
    @BindView(R.id.ll_vip_head)
    LinearLayout llVipHead;
    @BindView(R.id.ll_vip_msg)
    LinearLayout llVipMsg;


    /**
     * Grid of recommended papers filled by loadPaperRelateList.
     */
    private PaperRelateAdapter paperRelateAdapter;
    private PaperRelatePaperAdapter relateAdapter;
    private List<PaperItem> relatePaperList = new ArrayList<>();
    /**
     * Horizontal author strip; once loaded, its first entry is the current paper and the rest are
     * the author's other papers.
     */
    private List<PaperItem> relateList = new ArrayList<>();


    /**
     * The cast requires the caller to pass an ArrayList; any other List type throws
     * ClassCastException here.
     */
    public static PaperDetailFragment getInstance(List<PaperItem> paperItem, int position) {
      PaperDetailFragment fragment = new PaperDetailFragment();
      Bundle bundle = new Bundle();
      bundle.putInt(LocalePosition, position);
      bundle.putParcelableArrayList(PaperDetailFragment.class.getName(), (ArrayList<PaperItem>) paperItem);
      fragment.setArguments(bundle);
      return fragment;
    }


    @Override
    public int setLayout() {
      return R.layout.fragment_paperdetail;
    }

    @Override
    public void loadData() {
      Bundle bundle = getArguments();
      // Without arguments there is nothing to show, so the fragment closes itself.
      if (bundle == null) {
        pop();
        return;
      }
      paperItemList = bundle.getParcelableArrayList(PaperDetailFragment.class.getName());
      position = bundle.getInt(LocalePosition);
      if (paperItemList == null || paperItemList.size() == 0) {
        pop();
        return;
      }
      // An out-of-range index leaves paperItem null, and requestData then skips the related
      // request.
      if (paperItemList.size() > position) {
        paperItem = paperItemList.get(position);
      }
    }

    @Override
    public void requestData() {
      if (paperItem != null) {
        // Passes this fragment as the listener, so the results arrive in onSuccess below.
        paperModel.loadPaperRelateList(paperItem.getWallID(), paperItem.getImgType(), paperItem.getLabels(), this);
      }
    }

    /**
     * Delays the author request by 1500 ms and tags it with the current wall id; handleMessage
     * ignores it if paperItem has changed by then, so a fast swipe through several papers loads
     * only the one it stops on.
     */
    public void requestAuthorList() {
      Message message = new Message();
      message.what = 101;
      message.obj = paperItem.getWallID();
      handler.sendMessageDelayed(message, 1500);
    }

    @Override
    public void initData() {
      // The model is created here; requestData and the handler both depend on it.
      paperModel = new PaperModel();
      setUserInfo(paperItem);
      // movePosition is still -1, so this applies the starting page directly.
      firstInitPosition(position);
    }

    @Override
    public void initListener() {
      vpPaper.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          Log.e("TAG", "Vp , onTouch: " + event.getAction());
          // Returning false only logs the event and leaves the pager's own swipe handling
          // untouched.
          return false;
        }
      });

      vpPaper.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int p) {
          Log.e("TAG", "position: " + p);
          // Only records the index and pauses or restarts pages; the full page switch waits for
          // the scroll to settle.
          firstInitPosition(p);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
          super.onPageScrollStateChanged(state);
          if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // position already holds the index from onPageSelected; movePosition returns early if
            // that page was already applied.
            movePosition(position);
          } else {
            Log.e("TAG", "state: " + state);
          }
        }
      });
      vpPaper.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (clMain.getVisibility() == View.VISIBLE) {
            clMain.setVisibility(View.GONE);
          } else {
            clMain.setVisibility(View.VISIBLE);
          }
        }
      });
      relateAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
          // The listener's position parameter hides the field, so this indexes relateList, not the
          // pager.
          paperItem = relateList.get(position);
          relateAdapter.setSelectPosition(position);
          relateAdapter.notifyDataSetChanged();
          // Loads the chosen paper into the current pager page instead of moving the pager.
          reShowPaperDetail(paperItem);
        }
      });
      paperRelateAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
          // Passes the whole recommended list with the clicked index.
          showPaperPop(relatePaperList, position);
        }
      });
    }

    private void firstInitPosition(int p) {
      // On the first selection there is nothing to pause, so the page is applied directly. Later
      // selections pause the old page and record the index, restarting the page that was last
      // applied when the selection returns to it. movePosition runs when the scroll settles.
      if (movePosition == -1) {
        movePosition(p);
      } else {
        if (position != p) {
          // Pauses the page that is leaving before the index changes.
          paperDetailAdapter.getLocalFragment(position).pauseLoading();
          this.position = p;
          // Restart example: movePosition is 2, the user heads to 3 and then back to 2 before the
          // scroll settles. Page 3 is paused and page 2 restarted here, because the later
          // movePosition(2) returns early.
          if (p == movePosition && paperDetailAdapter.getLocalFragment(p) != null) {
            paperDetailAdapter.getLocalFragment(p).startLoading();
          }
        }
      }
    }

    @AfterPermissionGranted(SetWallpaperCode)
    public void setLlSet() {
      BasePaperFragment baseFrag = paperDetailAdapter.getLocalFragment(position);
      if (baseFrag != null) {
        baseFrag.setAsWallpaper();
      }
    }

    private void reShowPaperDetail(PaperItem paperItem) {
      BasePaperFragment baseFrag = paperDetailAdapter.getLocalFragment(position);
      if (baseFrag != null) {
        baseFrag.reLoadPaperItem(paperItem);
      }
    }

    @OnClick({R.id.iv_more_info})
    public void clickMoreInfo() {
      startFragment(PaperMoreFragment.getInstance(paperItem));
    }

    @OnClick({R.id.ll_set})
    public void reQuirePermission() {
      // If both storage permissions are held, the action runs now. Otherwise a grant runs setLlSet
      // through its annotation, and a denial shows a toast in onPermissionsDenied.
      String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
      if (EasyPermissions.hasPermissions(getContext(), perms)) {
        setLlSet();
      } else {
        EasyPermissions.requestPermissions(this, "设置壁纸需要存储权限!", SetWallpaperCode, perms);
      }
    }

    @OnClick({R.id.ll_downlaod})
    public void reQuireDownlaodPermission() {
      String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
      if (EasyPermissions.hasPermissions(getContext(), perms)) {
        downLoadImages();
      } else {
        EasyPermissions.requestPermissions(this, "下载壁纸需要存储权限!", DownlaodWallpaperCode, perms);
      }
    }

    @SingleClick
    @OnClick({R.id.ll_like})
    public void LikePaper() {
      if (isLogin()) {
        // Both like icons flip together so they agree. setPaperLike reads ivLike, so it must be
        // toggled before that call.
        ivLike.setSelected(!ivLike.isSelected());
        ivLike2.setSelected(ivLike.isSelected());
        setPaperLike();
      }
    }

    @OnClick({2131362190})
    public void LikePaper2() {
      if (isLogin()) {
        ivLike2.setSelected(!ivLike2.isSelected());
        ivLike.setSelected(ivLike2.isSelected());
        if (ivLike2.isSelected()) {
          paperItem.setLikeCount(paperItem.getLikeCount() + 1);
          tvLikenum.setText(String.valueOf(paperItem.getLikeCount()));
        } else {
          paperItem.setLikeCount(paperItem.getLikeCount() - 1);
          tvLikenum.setText(String.valueOf(paperItem.getLikeCount()));
        }
        setPaperLike();
      }
    }

    private void setPaperLike() {
      // Sends the state of ivLike, which both like handlers have already synced, to the current
      // page, then notifies other screens.
      if (isLogin()) {
        BasePaperFragment baseFrag = paperDetailAdapter.getLocalFragment(position);
        if (baseFrag != null) {
          baseFrag.setPaperLike(ivLike.isSelected());
        }
        //刷新对应作者的内容
        EventBus.getDefault().post(new EventRefreshAuthorLike(true));
        //刷新用户封面页面
        Fragment mainFrag = getParentFragment();
        if (mainFrag instanceof UserFragment) {
          ((UserFragment) mainFrag).refreshLikePaper();
        }
      }
    }

    /**
     * Created on first use and reused afterwards, so its click handler is set only once.
     */
    private BottomDoubleChoiseDialog bottomDoubleChoiseDialog;

    @OnClick({R.id.ll_preview})
    public void preViewPaper() {
      if (bottomDoubleChoiseDialog == null) {
        bottomDoubleChoiseDialog = new BottomDoubleChoiseDialog(getContext(), "锁屏预览", "桌面预览");
        bottomDoubleChoiseDialog.setOnClickDialog(position -> {
          // Option 0 shows the lock-screen image with Show_Lock_Desk, and any other option shows
          // the desk image with Show_Lock_Screen. showType gives both modes the same visibility,
          // so only the image differs.
          if (position == 0) {
            ivLockview.setImageResource(R.mipmap.bg_lock_screen);
            showType(PaperShowType.PaperType_Show_Lock_Desk);
          } else {
            ivLockview.setImageResource(R.mipmap.bg_desk_screen);
            showType(PaperShowType.PaperType_Show_Lock_Screen);
          }
          bottomDoubleChoiseDialog.dismiss();
        });
      }
      bottomDoubleChoiseDialog.show();
    }

    /**
     * 锁屏样式
     */
    @OnClick({2131362192})
    public void onclickLockScreen() {
      // A second press while the overlay and preview image are both visible hides just the image;
      // otherwise it switches to UnLock mode.
      if (clMain.getVisibility() == View.VISIBLE && ivLockview.getVisibility() == View.VISIBLE) {
        ivLockview.setVisibility(View.GONE);
      } else {
        showType(PaperShowType.PaperType_UnLock);
      }
    }

    /**
     * Last mode passed to showType; showAlphaShow toggles based on it.
     */
    private PaperShowType paperShowType;

  /**
   *
   * @param viewType 类型，根据类型展示按钮隐藏，View的显示
   */
  public void showType(PaperShowType viewType) {
      // Records the mode, then sets the visibility of clMain, llMenu and ivLockview for it. UnLock
      // also calls lockThisPaper on the current page, and any unlisted mode falls back to the same
      // views as Origin.
      paperShowType = viewType;
      switch (viewType) {
        case PaperType_Origin:
          clMain.setVisibility(View.VISIBLE);
          llMenu.setVisibility(View.GONE);
          ivLockview.setVisibility(View.GONE);
          break;
        case PaperType_UnLock:
          clMain.setVisibility(View.GONE);
          llMenu.setVisibility(View.VISIBLE);
          if (ivLockview.getVisibility() == View.VISIBLE) {
            ivLockview.setVisibility(View.GONE);
          }
          BasePaperFragment baseFrag = paperDetailAdapter.getLocalFragment(position);
          if (baseFrag != null) {
            baseFrag.lockThisPaper();
          }
          break;
        case PaperType_Show_UnLock://解锁预览，全隐藏
          clMain.setVisibility(View.GONE);
          llMenu.setVisibility(View.GONE);
          ivLockview.setVisibility(View.GONE);
          break;
        case PaperType_Show_Lock_Screen:
          clMain.setVisibility(View.GONE);
          llMenu.setVisibility(View.GONE);
          ivLockview.setVisibility(View.VISIBLE);
          break;
        case PaperType_Show_Lock_Desk:
          clMain.setVisibility(View.GONE);
          llMenu.setVisibility(View.GONE);
          ivLockview.setVisibility(View.VISIBLE);
          break;
        default:
          clMain.setVisibility(View.VISIBLE);
          llMenu.setVisibility(View.GONE);
          ivLockview.setVisibility(View.GONE);
          break;
      }
    }

    /**
     * Applies page p once: it starts that page's loading if the page exists, then takes its
     * PaperItem for the overlay, lock state and like icons. p must be a valid index into
     * paperItemList, or get throws.
     */
    protected void movePosition(int p) {
      if (movePosition == p) {
        return;
      }
      movePosition = p;

      if (paperDetailAdapter != null
          && paperDetailAdapter.getLocalFragment(p) != null) {
        paperDetailAdapter.getLocalFragment(p).startLoading();
      } else {
        Log.e("TAG", "movePosition: " + p);
      }

      // paperItem is set before reSetPaperItem, which may post an author request tagged with this
      // paper's wall id.
      paperItem = paperItemList.get(p);
      setUserInfo(paperItemList.get(p));
      reSetPaperItem(paperItem);
      // Sets both icons from the local cache, since reSetPaperItem only sets ivLike.
      if (LocalCacheUtils.getInstance().isLikePaper(paperItem.getWallID())) {
        ivLike.setSelected(true);
        ivLike2.setSelected(true);
      } else {
        ivLike.setSelected(false);
        ivLike2.setSelected(false);
      }
    }

    /**
     * Lock types 0 and 1, and papers cached locally as mine or recent, count as owned and get
     * UnLock mode. Example: lock type 4 with no cache entry gives Origin mode plus a delayed
     * author request.
     */
    private void reSetPaperItem(PaperItem paperItem) {
      ivLike.setSelected(LocalCacheUtils.getInstance().isLikePaper(paperItem.getWallID()));
      if (paperItem.getLockType() == 1 || paperItem.getLockType() == 0) {
        oweThisPaper(true);
      } else if (LocalCacheUtils.getInstance().isMyPaper(paperItem.getWallID())
          || LocalCacheUtils.getInstance().isRecenterPaper(paperItem.getWallID())) {
        oweThisPaper(true);
      } else {
        oweThisPaper(false);
        requestAuthorList();
      }
    }

    /**
     * Toggles between Show_UnLock, where all controls are hidden, and Origin.
     */
    public void showAlphaShow() {
      Log.e("TAG", "showAlphaShow");
      if (paperShowType == PaperShowType.PaperType_Show_UnLock) {
        showType(PaperShowType.PaperType_Origin);
      } else {
        showType(PaperShowType.PaperType_Show_UnLock);
      }
    }

    public void dissMissAlphaShow() {

    }

    /**
     * Installs a LayoutTransition on rlMain: appearing children slide up from 1000 px below while
     * fading in, and disappearing children fade out, each over 400 ms. The null targets are filled
     * per child by LayoutTransition.
     */
    public void setImageGoneAnimatar() {
      LayoutTransition mTransition;
      mTransition = new LayoutTransition();
      PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", 1000, 0);
      PropertyValuesHolder alpahFloat = PropertyValuesHolder.ofFloat("alpha", 0, 1.0f);
      ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, pvhY, alpahFloat);

      PropertyValuesHolder disalpaValue = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0);
      ObjectAnimator disObjectAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, disalpaValue);

      mTransition.setDuration(LayoutTransition.APPEARING, 400);
      mTransition.setAnimator(LayoutTransition.APPEARING, objectAnimator);
      mTransition.setDuration(LayoutTransition.DISAPPEARING, 400);
      mTransition.setAnimator(LayoutTransition.DISAPPEARING, disObjectAnimator);
      rlMain.setLayoutTransition(mTransition);
  }

    /**
     * An owned paper gets the transition and UnLock mode; any other paper gets Origin mode.
     */
    public void oweThisPaper(Boolean owePaper) {
      if (owePaper) {
        setImageGoneAnimatar();
        showType(PaperShowType.PaperType_UnLock);
      } else {
        showType(PaperShowType.PaperType_Origin);
      }
    }

    @Override
    public void initUI(View view) {
      paperDetailAdapter = new PaperDetailAdapter(this, paperItemList);
      vpPaper.setAdapter(paperDetailAdapter);
      // No animation, so the start page shows at once; three pages on each side stay attached,
      // which keeps neighbours available to getLocalFragment.
      vpPaper.setCurrentItem(position, false);
      vpPaper.setOffscreenPageLimit(3);
      paperRelateAdapter = new PaperRelateAdapter(this, relatePaperList);
      // Two-column grid for the recommended papers.
      rvRecommond.setLayoutManager(new GridLayoutManager(getContext(), 2));
      rvRecommond.addItemDecoration(new RvHomeFourDriverDouble(getContext()));
      rvRecommond.setAdapter(paperRelateAdapter);

      relateAdapter = new PaperRelatePaperAdapter(this, relateList);
      LinearLayoutManager relateManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
      rvPaperAuthor.setLayoutManager(relateManager);
      rvPaperAuthor.setAdapter(relateAdapter);
      RecyclerView.ItemAnimator itemAnimator = rvPaperAuthor.getItemAnimator();
      // Turns off change animations, so notifyDataSetChanged after a selection change redraws the
      // strip without a cross-fade.
      if (itemAnimator instanceof SimpleItemAnimator) {
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
        simpleItemAnimator.setSupportsChangeAnimations(false);
      }
      initVipView(UserInfoHelper.getUserInstance().getVipLevel());

      // Both fades last 500 ms and keep their end alpha after finishing.
      alphaDissmiss = new AlphaAnimation(1, 0);
      alphaDissmiss.setFillAfter(true);
      alphaDissmiss.setDuration(500);

      alphaShow = new AlphaAnimation(0, 1);
      alphaShow.setFillAfter(true);
      alphaShow.setDuration(500);
    }

    public void initVipView(UserType vipLevel) {

    }

    public void setUserInfo(PaperItem mpaperItem) {
      // Returns early when the current page holds a different PaperItem object, so the overlay
      // only ever describes what that page shows. A paper without an author object leaves the
      // previous author info on screen.
      BasePaperFragment baseFrag = paperDetailAdapter.getLocalFragment(position);
      if (baseFrag != null && baseFrag.getPaperItem() != null && baseFrag.getPaperItem() != mpaperItem) {
        return;
      }
      PaperAuthorItem authorItem = mpaperItem.getAuthorObject();
      if (authorItem == null) {
        return;
      }
      GlideUtils.loadImagesAvatar(this, ivAvatar, authorItem.getAuthorAvatarUrl());
      tvNickname.setText(authorItem.getAuthorName());
      tvLikenum.setText(String.valueOf(mpaperItem.getLikeCount()));
      tvTitle.setText(mpaperItem.getLabels());
    }

    @Override
    public void onSuccess(GsonRelatePaper result) {
      // New results are appended to the existing list, not swapped in for it.
      if (result != null && result.getArray() != null && result.getArray().size() > 0) {
        relatePaperList.addAll(result.getArray());
        paperRelateAdapter.notifyDataSetChanged();
      }
    }

    @Override
    public void onError(String code, String error) {

    }

    @OnClick({R.id.tv_support})
    public void onViewClicked() {
      if (isLogin()) {
        // Lock type 0 unlocks at once. Types 4, 5 and 6 open the unlock dialog, which is rebuilt
        // only when it was made for a different PaperItem object. Any other type does nothing.
        if (paperItem.getLockType() == 0) {
          oweThisPaper(true);
          return;
        }
        if (paperItem.getLockType() == 4 || paperItem.getLockType() == 5 || paperItem.getLockType() == 6) {
          if (unLockPaperDialog == null || (paperItem != unLockPaperDialog.getPaperItem())) {
            unLockPaperDialog = new UnLockPaperDialog(getContext());
            unLockPaperDialog.setOnShowPrizeDetail(() -> OnShowFragment());
            unLockPaperDialog.setPaperItem(paperItem);
            unLockPaperDialog.setOnUnlockPaperListenner(this);
          }
          unLockPaperDialog.show();
        }
      }
    }

    private UnLockPaperDialog unLockPaperDialog;


    @OnClick({R.id.iv_back})
    public void clickBack() {
      pop();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      // Handing the result to EasyPermissions lets it call the callbacks below and the matching
      // @AfterPermissionGranted method.
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
      // Each request code shows its own denial toast; a grant needs no handling here because the
      // annotated methods run instead.
      if (requestCode == SetWallpaperCode) {
        showWarnToast("设置壁纸需要权限!");
      }
      if (requestCode == DownlaodWallpaperCode) {
        showWarnToast("下载壁纸需要权限!");
      }
      if (requestCode == DownlaodVideoCode) {
        showWarnToast("获取权限失败!");
      }
    }

    @Override
    public void onUnLock(PaperItem paperItem) {
      // Shows a toast and closes the dialog; no unlock takes place on this path.
      showToast("该功能暂未开放!");
      unLockPaperDialog.dismiss();
    }

    @Override
    public void onLoadVideo(PaperItem paperItem) {
      // Watching the reward video is the unlock route; it needs its own permissions first.
      if (isLogin()) {
        showVideo();
      }
    }

    @OnClick({R.id.ll_authorinfo})
    public void onClickAuthorInfo() {
      // A paper without an author object can't open the author pop-up, so a warning is shown
      // instead.
      if (paperItem.getAuthorObject() != null) {
        showPopAuthorFragment(paperItem.getAuthorObject().getAuthorID());
      } else {
        showWarnToast("用户ID获取异常");
      }
    }

    @Override
    public void OnShowFragment() {
      startFragment(PaperPrizeAurhorFragment.getInstance(paperItem.getWallID()));
    }

    @AfterPermissionGranted(DownlaodWallpaperCode)
    public void downLoadImages() {
      if (isLogin()) {
        BasePaperFragment baseFrag = paperDetailAdapter.getLocalFragment(position);
        // Video pages download through their own fragment.
        if (baseFrag instanceof VideoFragment) {
          ((VideoFragment) baseFrag).downloadVideoFile();
          return;
        }
        // The save path depends only on the wall id, so a file already there counts as downloaded
        // and no request is made.
        String savePath = FileUtils.DoanloadFile(paperItem.getWallID());
        File file = new File(savePath);
        if (file.exists()) {
          showSuccessToast("下载完成");
          return;
        }
        NetHelper.getInstance().doanloadFile(getContext(), paperItem.getOriginalUrl(),
            FileUtils.DoanloadFile(paperItem.getWallID()),
            new DownloadListener() {
              @Override
              public void onStart() {

              }

              @Override
              public void onFinish(String path) {
                showSuccessToast("下载完成");
                dismissLoading();
                // Adds the finished file to the system gallery.
                SystemGelleryUtils.updatePhotoAlbum(getContext(), file);
              }

              @Override
              public void onProgress(int progress) {

              }

              @Override
              public void onFail(String errorInfo) {
                showWarnToast("下载失败!");
              }
            });
      }
    }

    public void showVideo() {
      // Location and phone-state permissions are requested before the ad; a grant calls loadTTAD
      // through its annotation.
      String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.READ_PHONE_STATE};
      if (EasyPermissions.hasPermissions(getContext(), perms)) {
        loadTTAD();
      } else {
        EasyPermissions.requestPermissions(this, "获取视频需要获取定位权限!", DownlaodVideoCode, perms);
      }
    }

    private TTADManager ttadManager;

    @AfterPermissionGranted(DownlaodVideoCode)
    public void loadTTAD() {
      // Each call builds a new manager and a new ad load, behind a loading indicator that both the
      // success and error callbacks dismiss.
      ttadManager = new TTADManager();
      ttadManager.initTTAdNative(getContext());
      showLoading();
      ttadManager.loadVideoView(new TTADManager.OnLoadADListener() {
        @Override
        public void OnSuccess(TTRewardVideoAd mttRewardVideoAd) {
          dismissLoading();
          if (getActivity() != null) {
            ttadManager.showVideo(getActivity(), mttRewardVideoAd);
          }
        }

        @Override
        public void OnError() {
          dismissLoading();
        }

        @Override
        public void OnComplete() {
          Logger.d("video reword OnComplete");
          // A completed video marks the paper as owned, and recording its wall id as recent makes
          // reSetPaperItem treat it as owned on later visits.
          oweThisPaper(true);
          LocalCacheUtils.getInstance().addRecentlyPaper(paperItem.getWallID());
          BasePaperFragment baseFrag = paperDetailAdapter.getLocalFragment(position);
          if (baseFrag != null) {
            baseFrag.submitPaperAdComplete();
          }
        }
      });

    }

    @Override
    public void showWarnToast(String text) {
      super.showWarnToast(text);
      // Any warning toast also cancels a pending delayed author request.
      handler.removeMessages(101);
    }

    AlphaAnimation alphaDissmiss;
    AlphaAnimation alphaShow;

    private Handler handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Acts only if the message's wall id still matches the current paper, so a request queued
        // for a paper the user has swiped past is skipped.
        if (msg.what == 101 && paperItem.getWallID() == (int) msg.obj) {
          paperModel.loadAuthorRelateList(paperItem.getWallID(), 0, onRequestRelateImages);
        }
      }
    };

    private OnRequestListener<GsonPaperList> onRequestRelateImages = new OnRequestListener<GsonPaperList>() {
      @Override
      public void onSuccess(GsonPaperList result) {
        if (result == null) {
          return;
        }
        // Drops results for a wall id other than the current paper's, and empty results, so a late
        // response can't replace the strip of a newer paper.
        if (paperItem.getWallID() != result.getWallID() || result.getArray() == null
            || result.getArray().size() <= 0) {
          return;
        }
        relateList.clear();
        // The current paper goes first and is marked selected, so index 0 in the strip always
        // returns to it.
        relateList.add(paperItem);
        relateList.addAll(result.getArray());
        relateAdapter.setSelectPosition(0);
        relateAdapter.notifyDataSetChanged();
      }

      @Override
      public void onError(String code, String error) {

      }
    };
  }
