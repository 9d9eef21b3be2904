/*
 * Looks up the menu layout and pager of AlbumDetailFragment by ID and assigns them to its fields,
 * then sets them back to null on unbind.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MenuLayout.AlbumExpandLayout;

public class AlbumDetailFragment_ViewBinding implements Unbinder {
  private AlbumDetailFragment target;

  public AlbumDetailFragment_ViewBinding(AlbumDetailFragment target, View source) {
    this.target = target;

    target.llMenuItem = Utils.findRequiredViewAsType(source, R.id.ll_menu_item, "field 'llMenuItem'", AlbumExpandLayout.class);
    target.vpOther = Utils.findRequiredViewAsType(source, R.id.vp_other, "field 'vpOther'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    AlbumDetailFragment target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenuItem = null;
    target.vpOther = null;
  }
}
