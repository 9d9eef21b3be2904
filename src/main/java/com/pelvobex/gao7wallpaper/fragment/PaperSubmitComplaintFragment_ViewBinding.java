/*
 * Binds PaperSubmitComplaintFragment's toolbar, text field, counters, submit button and image
 * picker view to its fields, and sends submit taps to the fragment's no-argument onViewClicked.
 * Each lookup requires the id to exist with the declared type. Only the submit button gets a
 * listener, so it is the one view kept here for unbind to detach. unbind then nulls all six fields
 * and throws on a repeated call.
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
import com.pelvobex.gao7wallpaper.view.ImageSelectItem;

public class PaperSubmitComplaintFragment_ViewBinding implements Unbinder {
  private PaperSubmitComplaintFragment target;

  private View tvSubmitView;

  public PaperSubmitComplaintFragment_ViewBinding(final PaperSubmitComplaintFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMaxnum = Utils.findRequiredViewAsType(source, R.id.tv_maxnum, "field 'tvMaxnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from starting two
    // upload chains at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onViewClicked here takes no arguments.
        target.onViewClicked();
      }
    });
    target.isImages = Utils.findRequiredViewAsType(source, R.id.is_images, "field 'isImages'", ImageSelectItem.class);
  }

  @Override
  public void unbind() {
    PaperSubmitComplaintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvMaxnum = null;
    target.tvSubmit = null;
    target.isImages = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
