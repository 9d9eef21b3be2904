/*
 * Binds PaperFragment's three layout views to its fields, throwing if any id is missing or has the
 * wrong class. unbind clears those fields and may be called only once.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.NoTouchImageView;

public class PaperFragment_ViewBinding implements Unbinder {
  private PaperFragment target;

  public PaperFragment_ViewBinding(PaperFragment target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivLogoBg = Utils.findRequiredViewAsType(source, R.id.iv_logo_bg, "field 'ivLogoBg'", NoTouchImageView.class);
  }

  @Override
  public void unbind() {
    PaperFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.progressBar = null;
    target.ivLogoBg = null;
  }
}
