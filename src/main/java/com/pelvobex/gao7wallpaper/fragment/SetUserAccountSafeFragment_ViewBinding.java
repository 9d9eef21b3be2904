/*
 * Binds SetUserAccountSafeFragment's toolbar and its two MsgItem rows from the layout and routes
 * clicks on both rows to onViewClicked(View); unbind clears them and may run only once.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class SetUserAccountSafeFragment_ViewBinding implements Unbinder {
  private SetUserAccountSafeFragment target;

  private View llAcountView;

  private View llPhoneView;

  public SetUserAccountSafeFragment_ViewBinding(final SetUserAccountSafeFragment target,
      View source) {
    this.target = target;

    View view;
    // The toolbar gets no click listener here; the fragment sets its back action in initListener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_acount, "field 'llAcount' and method 'onViewClicked'");
    target.llAcount = Utils.castView(view, R.id.ll_acount, "field 'llAcount'", MsgItem.class);
    llAcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", MsgItem.class);
    llPhoneView = view;
    // Both rows share onViewClicked, which picks its branch from the id of the view passed as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUserAccountSafeFragment target = this.target;
    // Guards against a second unbind; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llAcount = null;
    target.llPhone = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    llAcountView.setOnClickListener(null);
    llAcountView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
