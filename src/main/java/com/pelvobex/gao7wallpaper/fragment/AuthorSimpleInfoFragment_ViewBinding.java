/*
 * Assigns the RecyclerView with id rv_paper under the root view to AuthorSimpleInfoFragment's
 * rvPaper. On unbind it clears that field, throwing IllegalStateException if it was already
 * unbound.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

public class AuthorSimpleInfoFragment_ViewBinding implements Unbinder {
  private AuthorSimpleInfoFragment target;

  public AuthorSimpleInfoFragment_ViewBinding(AuthorSimpleInfoFragment target, View source) {
    this.target = target;

    // Throws an exception naming field rvPaper if the view is missing or is not a RecyclerView.
    target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvPaper'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthorSimpleInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaper = null;
  }
}
