/*
 * Attaches PaperMoreFragment's toolbar and its two menu items to the fragment's fields and
 * forwards clicks on both items to onViewClicked. The constructor requires each id to be present
 * and of the declared type. The item views are kept here so that unbind can remove their
 * listeners. unbind clears all three fields and throws if it is called again.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class PaperMoreFragment_ViewBinding implements Unbinder {
  private PaperMoreFragment target;

  private View llComplaintView;

  private View llJoinView;

  public PaperMoreFragment_ViewBinding(final PaperMoreFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar only gets a field here, because the fragment sets its click handling itself in
    // initListener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_complaint, "field 'llComplaint' and method 'onViewClicked'");
    target.llComplaint = Utils.castView(view, R.id.ll_complaint, "field 'llComplaint'", MsgItem.class);
    llComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join, "field 'llJoin' and method 'onViewClicked'");
    target.llJoin = Utils.castView(view, R.id.ll_join, "field 'llJoin'", MsgItem.class);
    llJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both items call the same handler, which switches on the view's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperMoreFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llComplaint = null;
    target.llJoin = null;

    llComplaintView.setOnClickListener(null);
    llComplaintView = null;
    llJoinView.setOnClickListener(null);
    llJoinView = null;
  }
}
