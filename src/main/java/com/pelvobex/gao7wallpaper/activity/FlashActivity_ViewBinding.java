/*
 * Binds FlashActivity's views. The constructor finds four views from a root view, assigns them to
 * the activity's fields, and wires ad_skip and preload_view to onViewClicked through debouncing
 * listeners. unbind undoes all of this. The two clickable views are kept in fields so unbind can
 * detach their listeners later.
 */
package com.pelvobex.gao7wallpaper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

public class FlashActivity_ViewBinding implements Unbinder {
  private FlashActivity target;

  /**
   * Holds the skip view so unbind can remove its click listener.
   */
  private View view7f0a005a;

  private View view7f0a0284;

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target) {
    // The search root is the decor view, so the content view must already be set.
    // BaseActivity.onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashActivity_ViewBinding(final FlashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in the error.
    target.splashAdContainer = Utils.findRequiredViewAsType(source, R.id.splash_ad_container, "field 'splashAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ad_skip, "field 'adSkip' and method 'onViewClicked'");
    target.adSkip = Utils.castView(view, R.id.ad_skip, "field 'adSkip'", TextView.class);
    view7f0a005a = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap triggers onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preload_view, "field 'preloadView' and method 'onViewClicked'");
    target.preloadView = Utils.castView(view, R.id.preload_view, "field 'preloadView'", TextView.class);
    view7f0a0284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.splashAdLayout = Utils.findRequiredViewAsType(source, R.id.splash_ad_layout, "field 'splashAdLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashActivity target = this.target;
    // unbind may be called only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashAdContainer = null;
    target.adSkip = null;
    target.preloadView = null;
    target.splashAdLayout = null;

    // Each listener captures target, so it is removed here to stop the view from keeping the
    // activity reachable.
    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
    view7f0a0284.setOnClickListener(null);
    view7f0a0284 = null;
  }
}
