/*
 * Looks up RecentlyPaperFragment's toolbar, menu layout and album pager and assigns them to its
 * fields, with no click listeners of its own. The fragment's toolbar handling and pager setup need
 * these fields to be set before they run. unbind nulls all three fields, and it throws on a second
 * call because the first call clears target.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MenuLayout.AlbumRecommondLayout;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class RecentlyPaperFragment_ViewBinding implements Unbinder {
  private RecentlyPaperFragment target;

  public RecentlyPaperFragment_ViewBinding(RecentlyPaperFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", AlbumRecommondLayout.class);
    target.vpAlbum = Utils.findRequiredViewAsType(source, R.id.vp_album, "field 'vpAlbum'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    RecentlyPaperFragment target = this.target;
    // A null target marks bindings that were already cleared, so the fields are not touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llMenu = null;
    target.vpAlbum = null;
  }
}
