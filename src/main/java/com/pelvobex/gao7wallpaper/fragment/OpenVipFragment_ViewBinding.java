/*
 * Binds ten views from the given root view into OpenVipFragment fields: the back button, two tabs,
 * the pager, the banner, the avatar, the nickname, the VIP text, the base layout and the retry
 * text. Each lookup throws if its id is absent or the view has a different type, so the layout
 * must contain all ten.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MenuLayout.MyTabItem;
import com.pelvobex.gao7wallpaper.view.NoTouchBanner;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenVipFragment_ViewBinding implements Unbinder {
  private OpenVipFragment target;

  public OpenVipFragment_ViewBinding(OpenVipFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tabSvip = Utils.findRequiredViewAsType(source, R.id.tab_svip, "field 'tabSvip'", MyTabItem.class);
    target.tabVip = Utils.findRequiredViewAsType(source, R.id.tab_vip, "field 'tabVip'", MyTabItem.class);
    target.vpVip = Utils.findRequiredViewAsType(source, R.id.vp_vip, "field 'vpVip'", ViewPager2.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", NoTouchBanner.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenVipFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws
    // IllegalStateException instead of running again; after unbind, all ten fragment fields are
    // null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabSvip = null;
    target.tabVip = null;
    target.vpVip = null;
    target.banner = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvVip = null;
    target.llBase = null;
    target.tvRetry = null;
  }
}
