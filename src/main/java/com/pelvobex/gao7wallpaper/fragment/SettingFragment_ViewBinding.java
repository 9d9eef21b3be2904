/*
 * Binds SettingFragment's toolbar and six setting rows from the inflated layout, and gives each
 * row a debounced click listener that forwards to onViewClicked. Every lookup is required, so a
 * missing id or a wrong view type throws during construction. unbind clears the fragment's fields,
 * detaches each row listener and drops the saved row references, and it throws if it is called a
 * second time.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * One saved view per clickable row, so that unbind can detach exactly the listeners the
   * constructor attached.
   */
  private View llSafeView;

  private View llVipView;

  private View llCatchView;

  private View llMarkView;

  private View llOpinionView;

  private View llLogoutView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar gets no click listener here; SettingFragment.initListener sets its back handling
    // through setOnClickViewListener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // findRequiredView fetches the row as a plain View for the listener, and castView then checks
    // that it is a MsgItem before storing it in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_safe, "field 'llSafe' and method 'onViewClicked'");
    target.llSafe = Utils.castView(view, R.id.ll_safe, "field 'llSafe'", MsgItem.class);
    llSafeView = view;
    // Each row has its own listener instance, but the debounce flag in DebouncingOnClickListener
    // is static, so a tap on one row briefly ignores taps on every other row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", MsgItem.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_catch, "field 'llCatch' and method 'onViewClicked'");
    target.llCatch = Utils.castView(view, R.id.ll_catch, "field 'llCatch'", MsgItem.class);
    llCatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mark, "field 'llMark' and method 'onViewClicked'");
    target.llMark = Utils.castView(view, R.id.ll_mark, "field 'llMark'", MsgItem.class);
    llMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opinion, "field 'llOpinion' and method 'onViewClicked'");
    target.llOpinion = Utils.castView(view, R.id.ll_opinion, "field 'llOpinion'", MsgItem.class);
    llOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", MsgItem.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // The target is copied to a local and the field is nulled before the clearing starts, so any
    // repeat call hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llSafe = null;
    target.llVip = null;
    target.llCatch = null;
    target.llMark = null;
    target.llOpinion = null;
    target.llLogout = null;

    // Removing the listeners releases the anonymous classes that hold the final target, so the row
    // views stop referencing the fragment.
    llSafeView.setOnClickListener(null);
    llSafeView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llCatchView.setOnClickListener(null);
    llCatchView = null;
    llMarkView.setOnClickListener(null);
    llMarkView = null;
    llOpinionView.setOnClickListener(null);
    llOpinionView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
