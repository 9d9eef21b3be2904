/*
 * Fills AlbumPrizeUserFragment's list and refresh-layout fields from the inflated view and clears
 * them on unbind. Each lookup requires the id to exist with the expected type. unbind nulls the
 * stored target before clearing the fields, so calling it twice throws.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.recyclerview.MyRecyelerviewBottom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlbumPrizeUserFragment_ViewBinding implements Unbinder {
  private AlbumPrizeUserFragment target;

  public AlbumPrizeUserFragment_ViewBinding(AlbumPrizeUserFragment target, View source) {
    this.target = target;

    target.rvAlbumUser = Utils.findRequiredViewAsType(source, R.id.rv_album_user, "field 'rvAlbumUser'", MyRecyelerviewBottom.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlbumPrizeUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbumUser = null;
    target.refresh = null;
  }
}
