/*
 * Binds the fragment's rvPaper field to the rv_paper view and fails at bind time if the layout
 * lacks it. unbind nulls the field and throws if it is called a second time.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

public class UserOwnAlbumfragment_ViewBinding implements Unbinder {
  private UserOwnAlbumfragment target;

  public UserOwnAlbumfragment_ViewBinding(UserOwnAlbumfragment target, View source) {
    this.target = target;

    target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvPaper'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserOwnAlbumfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaper = null;
  }
}
