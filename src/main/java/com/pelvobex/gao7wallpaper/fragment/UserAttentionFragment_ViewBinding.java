/*
 * Looks up UserAttentionFragment's toolbar and author list by id, failing on a missing or wrongly
 * typed view, and nulls both fields on unbind. Because unbind clears target first, a second call
 * throws instead of running again.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class UserAttentionFragment_ViewBinding implements Unbinder {
  private UserAttentionFragment target;

  public UserAttentionFragment_ViewBinding(UserAttentionFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rvAuthor = Utils.findRequiredViewAsType(source, R.id.rv_author, "field 'rvAuthor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAuthor = null;
  }
}
