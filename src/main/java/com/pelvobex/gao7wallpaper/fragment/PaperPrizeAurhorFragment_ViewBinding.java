/*
 * Looks up the toolbar and the author list in PaperPrizeAurhorFragment's layout and assigns them
 * to its fields; no clicks are wired here. unbind nulls both fields, and a second unbind throws
 * because the first one clears target.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class PaperPrizeAurhorFragment_ViewBinding implements Unbinder {
  private PaperPrizeAurhorFragment target;

  public PaperPrizeAurhorFragment_ViewBinding(PaperPrizeAurhorFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.rvAuthor = Utils.findRequiredViewAsType(source, R.id.rv_author, "field 'rvAuthor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaperPrizeAurhorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAuthor = null;
  }
}
