/*
 * Binds the toolbar, the author grid and the base layout from the given root view into
 * MoreAuthorFragment fields. Each lookup throws if its id is absent or the view has another type.
 * unbind nulls all three fields and clears the target first, so calling it twice throws
 * IllegalStateException.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MyToolbar;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public class MoreAuthorFragment_ViewBinding implements Unbinder {
  private MoreAuthorFragment target;

  public MoreAuthorFragment_ViewBinding(MoreAuthorFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rvAuthor = Utils.findRequiredViewAsType(source, R.id.rv_author, "field 'rvAuthor'", RecyclerView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
  }

  @Override
  public void unbind() {
    MoreAuthorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAuthor = null;
    target.llBase = null;
  }
}
