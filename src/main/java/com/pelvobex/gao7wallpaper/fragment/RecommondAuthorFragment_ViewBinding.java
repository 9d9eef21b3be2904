/*
 * Finds the fragment's RecyclerView and BaseLinLayout by id in the inflated layout and puts them
 * in its fields. unbind clears those fields again and can run only once.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public class RecommondAuthorFragment_ViewBinding implements Unbinder {
  private RecommondAuthorFragment target;

  public RecommondAuthorFragment_ViewBinding(RecommondAuthorFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails here
    // at bind time, not later when the field is used.
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
  }

  @Override
  public void unbind() {
    RecommondAuthorFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbum = null;
    target.llBase = null;
  }
}
