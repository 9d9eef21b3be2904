/*
 * Binds the rvPaper field of AuthorLikePaperFragment to the RecyclerView with id rv_paper under
 * the given root, and nulls it again on unbind.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

public class AuthorLikePaperFragment_ViewBinding implements Unbinder {
  private AuthorLikePaperFragment target;

  public AuthorLikePaperFragment_ViewBinding(AuthorLikePaperFragment target, View source) {
    this.target = target;

    target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvPaper'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthorLikePaperFragment target = this.target;
    // Because target is cleared on the first call, a repeat unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaper = null;
  }
}
