/*
 * Looks up the list and refresh layout of AlbumLikeUserFragment by ID and assigns them, then sets
 * both fields back to null on unbind.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.recyclerview.MyRecyelerviewBottom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlbumLikeUserFragment_ViewBinding implements Unbinder {
  private AlbumLikeUserFragment target;

  public AlbumLikeUserFragment_ViewBinding(AlbumLikeUserFragment target, View source) {
    this.target = target;

    target.rvAlbumUser = Utils.findRequiredViewAsType(source, R.id.rv_album_user, "field 'rvAlbumUser'", MyRecyelerviewBottom.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlbumLikeUserFragment target = this.target;
    // target is cleared first, so a repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbumUser = null;
    target.refresh = null;
  }
}
