/*
 * Connects a UserFragment to its inflated layout. The constructor looks up each required view by
 * id in the source view, casts it to the field's type and stores it on the fragment. For five
 * views it also installs debounced click listeners that forward taps to the fragment's
 * onViewClicked or clickAvatar. unbind reverses this: it nulls every view field and detaches those
 * listeners, and it may run only once per binding. The constructor needs the inflated layout, and
 * unbind must run before the views are discarded so the fragment keeps no stale views.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.MenuLayout.AuthorInfoMenu;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * The five views that get click listeners are kept in these fields so that unbind can remove
   * those listeners; plain lookups need no such reference.
   */
  private View addClickView;

  private View menuClickView;

  private View avatarClickView;

  private View fansClickView;

  private View attentionClickView;

  /**
   * target is final so the anonymous listeners below can capture it. They call the fragment
   * directly, which is why unbind has to detach them.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout, Utils.findRequiredView throws, and its error names the
    // field quoted in the description string. A layout without a view therefore fails here instead
    // of later with a null field.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    // Clickable views are fetched first as a plain View, so the same reference serves both the
    // cast field and the listener. castView throws if the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.iv_user_add, "field 'ivUserAdd' and method 'onViewClicked'");
    target.ivUserAdd = Utils.castView(view, R.id.iv_user_add, "field 'ivUserAdd'", ImageView.class);
    addClickView = view;
    // DebouncingOnClickListener drops taps that arrive before its guard resets, so a quick double
    // tap reaches onViewClicked once. The tapped view p0 is passed on, so one handler serves add,
    // menu, fans and attention.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_menu, "field 'ivUserMenu' and method 'onViewClicked'");
    target.ivUserMenu = Utils.castView(view, R.id.iv_user_menu, "field 'ivUserMenu'", ImageView.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'clickAvatar'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four listeners, this one discards the tapped view and calls the
        // no-argument clickAvatar.
        target.clickAvatar();
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", AuthorInfoMenu.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager2.class);
    target.tvViptime = Utils.findRequiredViewAsType(source, R.id.tv_viptime, "field 'tvViptime'", TextView.class);
    target.rlVipLogo = Utils.findRequiredViewAsType(source, R.id.rl_vip_logo, "field 'rlVipLogo'", RelativeLayout.class);
    target.rlVipad = Utils.findRequiredViewAsType(source, R.id.rl_vipad, "field 'rlVipad'", RelativeLayout.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
    target.llProfession = Utils.findRequiredViewAsType(source, R.id.ll_profession, "field 'llProfession'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    attentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
    target.ivHeadLogo = Utils.findRequiredViewAsType(source, R.id.iv_head_logo, "field 'ivHeadLogo'", ImageView.class);
    target.ivVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'ivVipLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // target is cleared first, so a second unbind throws here instead of nulling fields on a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.ivSex = null;
    target.tvProfession = null;
    target.tvFans = null;
    target.tvAttention = null;
    target.ivHeadBg = null;
    target.ivUserAdd = null;
    target.ivUserMenu = null;
    target.rlHead = null;
    target.ivAvatar = null;
    target.llMenu = null;
    target.vpPaper = null;
    target.tvViptime = null;
    target.rlVipLogo = null;
    target.rlVipad = null;
    target.llBase = null;
    target.llProfession = null;
    target.llFans = null;
    target.llAttention = null;
    target.toolbar = null;
    target.barLayout = null;
    target.ivHeadLogo = null;
    target.ivVipLogo = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views,
    // if they are still alive, no longer keep it reachable.
    addClickView.setOnClickListener(null);
    addClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
    attentionClickView.setOnClickListener(null);
    attentionClickView = null;
  }
}
