/*
 * Connects BindWechatFragment's annotated fields to views in the inflated layout and sends
 * confirm-button clicks to onViewClicked. unbind later clears those references and the click
 * listener. It must be called at most once.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;

public class BindWechatFragment_ViewBinding implements Unbinder {
  private BindWechatFragment target;

  private View sureView;

  public BindWechatFragment_ViewBinding(final BindWechatFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The confirm view is kept in sureView so unbind can detach its listener. The debouncing
    // listener drops clicks that come in quick succession, so onViewClicked does not run twice for
    // a double tap.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindWechatFragment target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhone = null;
    target.tvSure = null;

    // Detaching the listener stops a late click from calling onViewClicked on a fragment whose
    // fields are now null.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
