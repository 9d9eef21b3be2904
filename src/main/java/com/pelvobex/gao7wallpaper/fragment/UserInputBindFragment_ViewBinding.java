/*
 * Binds UserInputBindFragment's six view fields to the layout by id, and routes taps on the back
 * and register views through debounced listeners to onViewClicked. unbind clears the fields and
 * detaches both listeners, and it may run only once.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

public class UserInputBindFragment_ViewBinding implements Unbinder {
  private UserInputBindFragment target;

  /**
   * Kept only so that unbind can remove the listener that references the fragment.
   */
  private View backClickView;

  private View registerClickView;

  public UserInputBindFragment_ViewBinding(final UserInputBindFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it. Both clickable views share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", AppCompatEditText.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInputBindFragment target = this.target;
    // target is cleared first, so a repeated unbind throws instead of touching a fragment that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etVerify = null;
    target.tvVerify = null;
    target.etPassword = null;
    target.tvRegister = null;
    target.tvAccount = null;

    // The listeners capture target directly, not this field, so removing them is what frees the
    // fragment.
    backClickView.setOnClickListener(null);
    backClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
