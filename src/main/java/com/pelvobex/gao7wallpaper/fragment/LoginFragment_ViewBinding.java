/*
 * Connects LoginFragment's fields and click handlers to its inflated layout. The constructor finds
 * each required view, stores it in the matching fragment field and, for the nine clickable views,
 * attaches a debounced listener that forwards to onViewClicked or clickRule. unbind nulls every
 * field and detaches those listeners, and may be called only once.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value marks the bindings as already released.
   */
  private LoginFragment target;

  /**
   * The nine private View fields hold only the clickable views, so unbind can remove their
   * listeners; the two text inputs and the checkbox have no listener and are not kept.
   */
  private View view2131362903;

  private View view2131362224;

  private View view2131362203;

  private View view2131362225;

  private View view2131362172;

  private View view2131362892;

  private View view2131362934;

  private View view2131362939;

  private View view2131362940;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, throwing with the quoted description
    // if the ID is missing or the view has another type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131362903 = view;
    // The login button goes to the no-argument onViewClicked overload, which reads the inputs
    // itself instead of switching on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view2131362224 = view;
    // The other six navigation buttons share onViewClicked(View), which switches on the view's ID,
    // so each listener passes the clicked view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view2131362203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onViewClicked'");
    target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    view2131362225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    view2131362892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131362934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox is bound without a listener; LoginFragment reads its checked state
    // only when the login button is clicked.
    target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_rule1, "field 'tvRule1' and method 'clickRule'");
    target.tvRule1 = Utils.castView(view, R.id.tv_rule1, "field 'tvRule1'", TextView.class);
    view2131362939 = view;
    // Both rule links go to clickRule, which picks what to show by the clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRule(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule2, "field 'tvRule2' and method 'clickRule'");
    target.tvRule2 = Utils.castView(view, R.id.tv_rule2, "field 'tvRule2'", TextView.class);
    view2131362940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRule(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Calling unbind twice throws instead of clearing a second time; target is nulled first, so
    // the check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the layout's views.
    target.etAccount = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.ivWeibo = null;
    target.ivBack = null;
    target.tvForget = null;
    target.tvRegister = null;
    target.cbRule = null;
    target.tvRule1 = null;
    target.tvRule2 = null;

    // Removing each listener drops that view's reference back to the fragment, so the view no
    // longer forwards clicks.
    view2131362903.setOnClickListener(null);
    view2131362903 = null;
    view2131362224.setOnClickListener(null);
    view2131362224 = null;
    view2131362203.setOnClickListener(null);
    view2131362203 = null;
    view2131362225.setOnClickListener(null);
    view2131362225 = null;
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131362892.setOnClickListener(null);
    view2131362892 = null;
    view2131362934.setOnClickListener(null);
    view2131362934 = null;
    view2131362939.setOnClickListener(null);
    view2131362939 = null;
    view2131362940.setOnClickListener(null);
    view2131362940 = null;
  }
}
