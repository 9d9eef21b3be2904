/*
 * Connects PaperComplaintFragment's toolbar and three complaint items to views in `source`, and
 * hooks all three items to the fragment's onViewClicked(View). Each view is a required lookup, so
 * a missing id or wrong view type fails at bind time with a message naming the field. The
 * clickable views are kept in fields so unbind can detach their listeners and null every
 * reference. Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

public class PaperComplaintFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value means this binding has already been released.
   */
  private PaperComplaintFragment target;

  private View llComplaintCopyrightView;

  private View llComplaintErrorcontentView;

  private View llComplaintAdView;

  public PaperComplaintFragment_ViewBinding(final PaperComplaintFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // Looks up the view once for both the cast field and the listener, and the message names the
    // field and the method for a failed lookup.
    view = Utils.findRequiredView(source, R.id.ll_complaint_copyright, "field 'llComplaintCopyright' and method 'onViewClicked'");
    target.llComplaintCopyright = Utils.castView(view, R.id.ll_complaint_copyright, "field 'llComplaintCopyright'", MsgItem.class);
    llComplaintCopyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the fragment's switch picks the complaint type by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaint_errorcontent, "field 'llComplaintErrorcontent' and method 'onViewClicked'");
    target.llComplaintErrorcontent = Utils.castView(view, R.id.ll_complaint_errorcontent, "field 'llComplaintErrorcontent'", MsgItem.class);
    llComplaintErrorcontentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaint_ad, "field 'llComplaintAd' and method 'onViewClicked'");
    target.llComplaintAd = Utils.castView(view, R.id.ll_complaint_ad, "field 'llComplaintAd'", MsgItem.class);
    llComplaintAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperComplaintFragment target = this.target;
    // Rejects a second unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llComplaintCopyright = null;
    target.llComplaintErrorcontent = null;
    target.llComplaintAd = null;

    // Detaching the listeners drops their hold on the fragment, and the view fields are then
    // cleared.
    llComplaintCopyrightView.setOnClickListener(null);
    llComplaintCopyrightView = null;
    llComplaintErrorcontentView.setOnClickListener(null);
    llComplaintErrorcontentView = null;
    llComplaintAdView.setOnClickListener(null);
    llComplaintAdView = null;
  }
}
