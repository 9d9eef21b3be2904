/*
 * Looks up SortFragment's toolbar and category list by id, failing if either is missing or has
 * another type, and clears both fields again on unbind. A second unbind throws, because the first
 * one sets target to null.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    target.toobar = Utils.findRequiredViewAsType(source, R.id.toobar, "field 'toobar'", MyToolbar.class);
    target.rvCage = Utils.findRequiredViewAsType(source, R.id.rv_cage, "field 'rvCage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobar = null;
    target.rvCage = null;
  }
}
