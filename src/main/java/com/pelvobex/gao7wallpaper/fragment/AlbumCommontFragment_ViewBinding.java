/*
 * Wires the fragment's two view fields to views found by ID in the inflated layout, and clears
 * them again on unbind.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.recyclerview.MyRecyelerviewBottom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlbumCommontFragment_ViewBinding implements Unbinder {
  private AlbumCommontFragment target;

  @UiThread
  public AlbumCommontFragment_ViewBinding(AlbumCommontFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the ID is absent or the view has
    // another type, naming the field in the message.
    target.rvAlbumUser = Utils.findRequiredViewAsType(source, R.id.rv_album_user, "field 'rvAlbumUser'", MyRecyelerviewBottom.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumCommontFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind fails at the check
    // above.
    this.target = null;

    target.rvAlbumUser = null;
    target.refresh = null;
  }
}
