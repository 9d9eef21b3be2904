/*
 * Connects MainFragment's fields to views in the inflated layout and sends clicks on the eleven
 * drawer and social views to its onViewClicked. The constructor looks up each view by id, casts it
 * to the field's type and installs a click listener; unbind reverses this by clearing the fields
 * and the listeners. The class keeps its own reference to each clickable view, so unbind can still
 * remove the listeners after it has set the fragment's fields to null.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.BottomMenu;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; a null value marks the binding as already cleared.
   */
  private MainFragment target;

  /**
   * Kept apart from the target's fields because unbind sets those to null before it removes these
   * listeners.
   */
  private View llInfoView;
  private View llWalletView;
  private View llGoodsView;
  private View llLotteryView;
  private View llJoinView;
  private View llArgumentView;
  private View llShareView;
  private View llMsgView;
  private View llSetView;
  private View ivWeiboView;
  private View ivWechatView;

  /**
   * source must contain every id looked up here; findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when one is missing, and the quoted description names the field in the
   * message.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // The first three views take no clicks, so a typed lookup is all they need.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.menuBottom = Utils.findRequiredViewAsType(source, R.id.menu_bottom, "field 'menuBottom'", BottomMenu.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Clickable views are found as plain View and then cast, so the same object both fills the
    // field and carries the listener.
    View llInfo = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
    target.llInfo = Utils.castView(llInfo, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    llInfoView = llInfo;
    // DebouncingOnClickListener ignores a click that comes before the re-enable step queued by the
    // previous click has run on the main thread, which keeps rapid taps from opening duplicate
    // pages.
    llInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llWallet = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(llWallet, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    llWalletView = llWallet;
    llWallet.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llGoods = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
    target.llGoods = Utils.castView(llGoods, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    llGoodsView = llGoods;
    llGoods.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llLottery = Utils.findRequiredView(source, R.id.ll_lottery, "field 'llLottery' and method 'onViewClicked'");
    target.llLottery = Utils.castView(llLottery, R.id.ll_lottery, "field 'llLottery'", LinearLayout.class);
    llLotteryView = llLottery;
    llLottery.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llJoin = Utils.findRequiredView(source, R.id.ll_join, "field 'llJoin' and method 'onViewClicked'");
    target.llJoin = Utils.castView(llJoin, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    llJoinView = llJoin;
    llJoin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llArgument = Utils.findRequiredView(source, R.id.ll_argument, "field 'llArgument' and method 'onViewClicked'");
    target.llArgument = Utils.castView(llArgument, R.id.ll_argument, "field 'llArgument'", LinearLayout.class);
    llArgumentView = llArgument;
    llArgument.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llShare = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(llShare, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = llShare;
    llShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llMsg = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = Utils.castView(llMsg, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    llMsgView = llMsg;
    llMsg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View llSet = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(llSet, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    llSetView = llSet;
    llSet.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Weibo and WeChat icons are wired like the drawer items; what a click does is decided
    // only in onViewClicked.
    View ivWeibo = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onViewClicked'");
    target.ivWeibo = Utils.castView(ivWeibo, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    ivWeiboView = ivWeibo;
    ivWeibo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View ivWechat = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(ivWechat, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = ivWechat;
    ivWechat.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called only once; a second call finds target null and throws. Fields are cleared
   * first, then the listeners, so the views no longer hold the fragment after its view is
   * destroyed.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.menuBottom = null;
    target.drawerLayout = null;
    target.llInfo = null;
    target.llWallet = null;
    target.llGoods = null;
    target.llLottery = null;
    target.llJoin = null;
    target.llArgument = null;
    target.llShare = null;
    target.llMsg = null;
    target.llSet = null;
    target.ivWeibo = null;
    target.ivWechat = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the fragment.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    llLotteryView.setOnClickListener(null);
    llLotteryView = null;
    llJoinView.setOnClickListener(null);
    llJoinView = null;
    llArgumentView.setOnClickListener(null);
    llArgumentView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    ivWeiboView.setOnClickListener(null);
    ivWeiboView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
  }
}
