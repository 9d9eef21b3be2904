/*
 * Looks up the three views of AlbumDetailContentFragment by ID and writes them into its fields,
 * then sets those fields back to null on unbind.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MenuLayout.AlbumMenuLayout;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public class AlbumDetailContentFragment_ViewBinding implements Unbinder {
  private AlbumDetailContentFragment target;

  public AlbumDetailContentFragment_ViewBinding(AlbumDetailContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this ID or the view has another type; the
    // quoted field name appears in that error.
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", AlbumMenuLayout.class);
    target.vpAuthor = Utils.findRequiredViewAsType(source, R.id.vp_author, "field 'vpAuthor'", ViewPager2.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
  }

  @Override
  public void unbind() {
    AlbumDetailContentFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenu = null;
    target.vpAuthor = null;
    target.llBase = null;
  }
}
