/*
 * Butter Knife binding that fills the fragment's rvPaper from the rv_paper view and clears that
 * reference on unbind.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

public class UserOwnPaperfragment_ViewBinding implements Unbinder {
  private UserOwnPaperfragment target;

  public UserOwnPaperfragment_ViewBinding(UserOwnPaperfragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source.
    target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvPaper'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserOwnPaperfragment target = this.target;
    // A repeated unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaper = null;
  }
}
