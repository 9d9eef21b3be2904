/*
 * Looks up the toolbar, pager and menu views in the inflated layout, casts each to the expected
 * class and stores it in the matching SetUserGoodsFragment field; unbind nulls those fields again.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MenuLayout.UserGoodsLayout;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class SetUserGoodsFragment_ViewBinding implements Unbinder {
  private SetUserGoodsFragment target;

  @UiThread
  public SetUserGoodsFragment_ViewBinding(SetUserGoodsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", UserGoodsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUserGoodsFragment target = this.target;
    // A binding unbinds only once: target is nulled first, so a second call throws instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vpContent = null;
    target.llMenu = null;
  }
}
