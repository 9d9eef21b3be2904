/*
 * Connects AlbumPaperFragment's view fields to the inflated layout and lets them go again. The
 * constructor finds each required view by id and casts it to the field's type, failing if the view
 * is missing or of another type. unbind clears the target first, so a second call throws, and then
 * nulls the three fields.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.recyclerview.MyRecyelerviewBottom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlbumPaperFragment_ViewBinding implements Unbinder {
  private AlbumPaperFragment target;

  public AlbumPaperFragment_ViewBinding(AlbumPaperFragment target, View source) {
    this.target = target;

    target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvPaper'", MyRecyelerviewBottom.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlbumPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaper = null;
    target.llBase = null;
    target.refresh = null;
  }
}
