/*
 * Binds SetEditUserInfoFragment's annotated view fields to views found in the inflated layout and
 * routes save clicks to onViewClicked; unbind reverses this and may run only once per binding.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;

public class SetEditUserInfoFragment_ViewBinding implements Unbinder {
  private SetEditUserInfoFragment target;

  private View tvSaveView;

  public SetEditUserInfoFragment_ViewBinding(final SetEditUserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout lacks
    // tv_save, so a renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one is handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMaxnum = Utils.findRequiredViewAsType(source, R.id.tv_maxnum, "field 'tvMaxnum'", TextView.class);
  }

  @Override
  public void unbind() {
    SetEditUserInfoFragment target = this.target;
    // A second unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.toolbar = null;
    target.etContent = null;
    target.tvNum = null;
    target.tvMaxnum = null;

    // The listener captures target, so it is removed to keep the fragment from staying reachable
    // through the view.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
