/*
 * Looks up the list and the base layout by id in the inflated view and assigns them to the
 * fragment's bound fields; unbind clears them again.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public class AuthorWorksFragment_ViewBinding implements Unbinder {
  private AuthorWorksFragment target;

  public AuthorWorksFragment_ViewBinding(AuthorWorksFragment target, View source) {
    this.target = target;

    target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvPaper'", RecyclerView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
  }

  @Override
  public void unbind() {
    AuthorWorksFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaper = null;
    target.llBase = null;
  }
}
