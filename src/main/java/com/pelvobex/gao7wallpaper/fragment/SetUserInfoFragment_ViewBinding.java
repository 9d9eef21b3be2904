/*
 * Assigns SetUserInfoFragment's view fields from the inflated layout and routes clicks on ten of
 * those views to onViewClicked; unbind undoes both steps. The toolbar and user-id row are only
 * looked up and cast. Each clickable view is also kept in a field of this binding, because unbind
 * nulls the fragment's fields before it removes the listeners.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.MsgItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind throw.
   */
  private SetUserInfoFragment target;

  /**
   * Kept apart from the fragment's fields so listeners can still be removed after those fields are
   * cleared.
   */
  private View ivAvatarClickView;
  private View llNicknameClickView;
  private View llSexClickView;
  private View llBirthdayClickView;
  private View llProfessionClickView;
  private View llCityClickView;
  private View llInfoBgClickView;
  private View llWeiboClickView;
  private View llSignClickView;
  private View llIntroductionClickView;

  @UiThread
  public SetUserInfoFragment_ViewBinding(final SetUserInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: looked up once, cast into the field, then given its
    // listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    // Butterknife's findRequiredView throws when the id is missing from the layout; the
    // description text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarClickView = view;
    // Butterknife's debouncing listener ignores a click that comes before it re-enables itself, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", MsgItem.class);
    llNicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display only: no listener is attached, so it has no click-view field.
    target.llUserid = Utils.findRequiredViewAsType(source, R.id.ll_userid, "field 'llUserid'", MsgItem.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", MsgItem.class);
    llSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", MsgItem.class);
    llBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profession, "field 'llProfession' and method 'onViewClicked'");
    target.llProfession = Utils.castView(view, R.id.ll_profession, "field 'llProfession'", MsgItem.class);
    llProfessionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", MsgItem.class);
    llCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_bg, "field 'llInfoBg' and method 'onViewClicked'");
    target.llInfoBg = Utils.castView(view, R.id.ll_info_bg, "field 'llInfoBg'", MsgItem.class);
    llInfoBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Gets a listener like the others even though its case in onViewClicked does nothing.
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onViewClicked'");
    target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", MsgItem.class);
    llWeiboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", MsgItem.class);
    llSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_introduction, "field 'llIntroduction' and method 'onViewClicked'");
    target.llIntroduction = Utils.castView(view, R.id.ll_introduction, "field 'llIntroduction'", MsgItem.class);
    llIntroductionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any other work, so the already-cleared check holds even when
    // later steps run.
    SetUserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAvatar = null;
    target.llNickname = null;
    target.llUserid = null;
    target.llSex = null;
    target.llBirthday = null;
    target.llProfession = null;
    target.llCity = null;
    target.llInfoBg = null;
    target.llWeibo = null;
    target.llSign = null;
    target.llIntroduction = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so a view
    // that outlives this binding no longer keeps the fragment reachable.
    ivAvatarClickView.setOnClickListener(null);
    ivAvatarClickView = null;
    llNicknameClickView.setOnClickListener(null);
    llNicknameClickView = null;
    llSexClickView.setOnClickListener(null);
    llSexClickView = null;
    llBirthdayClickView.setOnClickListener(null);
    llBirthdayClickView = null;
    llProfessionClickView.setOnClickListener(null);
    llProfessionClickView = null;
    llCityClickView.setOnClickListener(null);
    llCityClickView = null;
    llInfoBgClickView.setOnClickListener(null);
    llInfoBgClickView = null;
    llWeiboClickView.setOnClickListener(null);
    llWeiboClickView = null;
    llSignClickView.setOnClickListener(null);
    llSignClickView = null;
    llIntroductionClickView.setOnClickListener(null);
    llIntroductionClickView = null;
  }
}
