/*
 * Looks up rv_paper and ll_base under the root view and assigns them to AuthorPictureFragment's
 * rvPaper and llBase, checking that each has the expected type. unbind sets both back to null.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public class AuthorPictureFragment_ViewBinding implements Unbinder {
  private AuthorPictureFragment target;

  public AuthorPictureFragment_ViewBinding(AuthorPictureFragment target, View source) {
    this.target = target;

    target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvPaper'", RecyclerView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
  }

  @Override
  public void unbind() {
    AuthorPictureFragment target = this.target;
    // Throws on a repeat call, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaper = null;
    target.llBase = null;
  }
}
