/*
 * Binds LoginActivity's two video players. The constructor finds them and assigns them into the
 * activity; unbind sets both fields to null. No click listeners are wired, so no views need to be
 * kept for later cleanup.
 */
package com.pelvobex.gao7wallpaper.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.GSYFullView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.vdView = Utils.findRequiredViewAsType(source, R.id.vd_view, "field 'vdView'", StandardGSYVideoPlayer.class);
    target.vdFullview = Utils.findRequiredViewAsType(source, R.id.vd_fullview, "field 'vdFullview'", GSYFullView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vdView = null;
    target.vdFullview = null;
  }
}
