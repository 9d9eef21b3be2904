/*
 * Wires SetUserWalletFragment's annotated fields to views from the inflated layout and attaches
 * debounced click listeners to the WeChat row and the confirm text, both forwarding to
 * onViewClicked. The constructor does every lookup at once and fails fast if a required id is
 * missing or has the wrong type. unbind reverses this by nulling the fields and detaching the
 * listeners, and can succeed only once.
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
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public class SetUserWalletFragment_ViewBinding implements Unbinder {
  private SetUserWalletFragment target;

  /**
   * Kept so that unbind can remove the listener it attached, since the fragment's own field is
   * nulled first.
   */
  private View llBindWechatView;

  private View tvSureView;

  public SetUserWalletFragment_ViewBinding(final SetUserWalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a DesignToolbar; the
    // quoted string names the field in that exception message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_wechat, "field 'llBindWechat' and method 'onViewClicked'");
    target.llBindWechat = Utils.castView(view, R.id.ll_bind_wechat, "field 'llBindWechat'", MsgItem.class);
    llBindWechatView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after
    // this one, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvMyprice = Utils.findRequiredViewAsType(source, R.id.tv_myprice, "field 'tvMyprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
  }

  @Override
  public void unbind() {
    SetUserWalletFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llBindWechat = null;
    target.etPrice = null;
    target.tvMyprice = null;
    target.tvSure = null;
    target.llBase = null;

    // Detaching the listeners drops their references to the fragment, so these views no longer
    // keep it reachable.
    llBindWechatView.setOnClickListener(null);
    llBindWechatView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
