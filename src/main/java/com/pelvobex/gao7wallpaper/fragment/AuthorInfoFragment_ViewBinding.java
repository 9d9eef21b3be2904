/*
 * Binds AuthorInfoFragment's views by id into its fields, using ButterKnife helpers. Clicks on the
 * follow button, the more button, the fans block and the following block all go to
 * onViewClicked(View). The clicked view is passed along, so that method can switch on its id.
 * unbind nulls the same fields and detaches the four listeners, and it can run only once for each
 * binding.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class AuthorInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private AuthorInfoFragment target;

  /**
   * Each of these four fields holds a view with a listener, so unbind can remove it.
   */
  private View ivAttentionClickView;
  private View ivMoreClickView;
  private View llFansClickView;
  private View llAttentionClickView;

  /**
   * Main thread only. Every lookup is required, so a missing id or a view of another type throws
   * IllegalStateException with the quoted field text before the fragment uses any view.
   */
  @UiThread
  public AuthorInfoFragment_ViewBinding(final AuthorInfoFragment target, View source) {
    this.target = target;

    // Holds each clickable view from its lookup, through the cast into its field, to the listener
    // setup.
    View view;
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", AuthorInfoMenu.class);
    target.vpAuthor = Utils.findRequiredViewAsType(source, R.id.vp_author, "field 'vpAuthor'", ViewPager2.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onViewClicked'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    ivAttentionClickView = view;
    // Debounced: a second tap that comes before the main thread has handled the first is dropped,
    // so a fast double tap on follow reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which onViewClicked uses to pick its branch by id.
        target.onViewClicked(p0);
      }
    });
    // iv_more shares the same handler and passes its own view, like the other three.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.ivHeadLogo = Utils.findRequiredViewAsType(source, R.id.iv_head_logo, "field 'ivHeadLogo'", ImageView.class);
    target.ivVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'ivVipLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    llAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAttentionName is bound last and has no listener.
    target.tvAttentionName = Utils.findRequiredViewAsType(source, R.id.tv_attention_name, "field 'tvAttentionName'", TextView.class);
  }

  /**
   * Subclasses that override this must call through; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthorInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so every later call reaches the exception while this call still
    // completes the rest.
    this.target = null;

    target.ivHeadBg = null;
    target.rlHead = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.tvProfession = null;
    target.tvFans = null;
    target.tvAttention = null;
    target.toolbar = null;
    target.llMenu = null;
    target.vpAuthor = null;
    target.llBase = null;
    target.barLayout = null;
    target.ivAttention = null;
    target.ivMore = null;
    target.llBar = null;
    target.ivHeadLogo = null;
    target.ivVipLogo = null;
    target.llFans = null;
    target.llAttention = null;
    target.tvAttentionName = null;

    // Removing the listeners drops the handlers, which hold the fragment through the captured
    // target.
    ivAttentionClickView.setOnClickListener(null);
    ivAttentionClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
    llFansClickView.setOnClickListener(null);
    llFansClickView = null;
    llAttentionClickView.setOnClickListener(null);
    llAttentionClickView = null;
  }
}
