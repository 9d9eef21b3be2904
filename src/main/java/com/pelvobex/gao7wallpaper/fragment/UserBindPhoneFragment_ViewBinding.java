/*
 * Binds UserBindPhoneFragment's back image, phone field and next button by id, failing on a
 * missing or wrongly typed view. Clicks on the two buttons go to onViewClicked(View) with the
 * clicked view, so the fragment can switch on its id. unbind nulls the fields, detaches both
 * listeners and throws if it is called a second time.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.ClearEditText;

public class UserBindPhoneFragment_ViewBinding implements Unbinder {
  private UserBindPhoneFragment target;

  /**
   * Both clicked views are held so that unbind can remove their listeners.
   */
  private View view2131362172;

  private View view2131362915;

  public UserBindPhoneFragment_ViewBinding(final UserBindPhoneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362172 = view;
    // The view passed on is the clicked one, which onViewClicked matches against R.id.iv_back and
    // R.id.tv_next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field has no click binding; its text watcher is attached in the fragment's
    // initListener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131362915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPhone = null;
    target.tvNext = null;

    // Detaching both listeners drops the references they hold to the fragment.
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131362915.setOnClickListener(null);
    view2131362915 = null;
  }
}
