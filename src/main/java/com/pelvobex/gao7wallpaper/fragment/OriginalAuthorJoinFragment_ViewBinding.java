/*
 * Connects OriginalAuthorJoinFragment's fields to views found in `source` and attaches its click
 * handlers, and unbind reverses both. Each lookup is required, so a missing id or wrong view type
 * fails at bind time with a message naming the field. Of the three clickable views, tv_appointment
 * calls the no-argument onViewClicked, while tv_submit and iv_more call the View overload, which
 * switches on the id. Clicks go through DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;

public class OriginalAuthorJoinFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so it doubles as the "still bound" flag.
   */
  private OriginalAuthorJoinFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View tvAppointmentView;

  private View tvSubmitView;

  private View ivMoreView;

  public OriginalAuthorJoinFragment_ViewBinding(final OriginalAuthorJoinFragment target,
      View source) {
    this.target = target;

    View view;
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvPaper'", RecyclerView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", RelativeLayout.class);
    target.etIntrodution = Utils.findRequiredViewAsType(source, R.id.et_introdution, "field 'etIntrodution'", EditText.class);
    target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", AppCompatCheckBox.class);
    // Finds the view first so the same instance can be cast into the field and given a listener.
    // The message names both the field and the method for a failed lookup.
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onViewClicked'");
    target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    tvAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes to the no-argument overload, which opens the agreement.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the fragment's switch can tell tv_submit from iv_more by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProfessionNum = Utils.findRequiredViewAsType(source, R.id.tv_profession_num, "field 'tvProfessionNum'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
  }

  @Override
  public void unbind() {
    OriginalAuthorJoinFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealname = null;
    target.etPhone = null;
    target.tvVerify = null;
    target.etVerify = null;
    target.etEmail = null;
    target.rvPaper = null;
    target.llPhoto = null;
    target.etIntrodution = null;
    target.cbRule = null;
    target.tvAppointment = null;
    target.tvSubmit = null;
    target.ivMore = null;
    target.tvProfessionNum = null;
    target.toolbar = null;

    // Removes the listeners, which hold the fragment, so the kept views no longer reach it after
    // unbinding.
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
