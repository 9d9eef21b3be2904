/*
 * Fills UserFansFragment's toolbar and rvAuthor fields with views found by ID under the given
 * root, and unbind nulls them again; a second unbind throws IllegalStateException because target
 * is already null.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class UserFansFragment_ViewBinding implements Unbinder {
  private UserFansFragment target;

  public UserFansFragment_ViewBinding(UserFansFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent from the layout or the view has a different
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rvAuthor = Utils.findRequiredViewAsType(source, R.id.rv_author, "field 'rvAuthor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAuthor = null;
  }
}
