/*
 * Connects the four views of VideoFragment's layout to its fields and clears them again. The
 * constructor looks up each id in source and casts it; Utils.findRequiredViewAsType throws if a
 * view is missing or has another type. unbind drops the target first, so a second call throws
 * IllegalStateException, and then nulls each field so the fragment keeps no views.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.FullScreenVideoView;
import com.pelvobex.gao7wallpaper.view.NoTouchImageView;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
    target.vv = Utils.findRequiredViewAsType(source, R.id.vv, "field 'vv'", FullScreenVideoView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogoBg = Utils.findRequiredViewAsType(source, R.id.iv_logo_bg, "field 'ivLogoBg'", NoTouchImageView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBase = null;
    target.vv = null;
    target.ivBg = null;
    target.ivLogoBg = null;
  }
}
