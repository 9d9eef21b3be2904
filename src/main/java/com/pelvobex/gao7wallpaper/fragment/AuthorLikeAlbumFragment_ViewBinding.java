/*
 * Connects AuthorLikeAlbumFragment's toolbar, rvContent and llBase fields to views found by id
 * under the given root view, and clears them again on unbind.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MyToolbar;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public class AuthorLikeAlbumFragment_ViewBinding implements Unbinder {
  private AuthorLikeAlbumFragment target;

  public AuthorLikeAlbumFragment_ViewBinding(AuthorLikeAlbumFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view found has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
  }

  @Override
  public void unbind() {
    AuthorLikeAlbumFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvContent = null;
    target.llBase = null;
  }
}
