/*
 * Wires the views of an AuthorAlbumFragment layout into the fragment's fields and sends three
 * kinds of click to its methods, using ButterKnife's lookup helpers. The constructor finds each
 * view by id under the given root, casts it and stores it in the target. Three of those views also
 * get debounced click listeners, which call likePaper, onViewClicked and clickEditView. unbind
 * undoes this: it nulls every field it set and removes the three listeners, and it can run only
 * once for each binding.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorAlbumFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private AuthorAlbumFragment target;

  /**
   * Views that carry click listeners, kept so that unbind can detach those listeners; only views
   * wired to a method are stored here.
   */
  private View likeClickView;
  private View inputClickView;
  private View commentClickView;

  /**
   * Must run on the main thread with source already inflated. Each required lookup throws an
   * IllegalStateException naming the quoted field if the id is absent or the view has the wrong
   * type. So a layout change that drops or retypes any of these ids fails here rather than later.
   */
  @UiThread
  public AuthorAlbumFragment_ViewBinding(final AuthorAlbumFragment target, View source) {
    this.target = target;

    // Reused for the three views that need both a field and a listener, so the same View is cast
    // into the field and then given the click handler.
    View view;
    target.vpAuthor = Utils.findRequiredViewAsType(source, R.id.vp_author, "field 'vpAuthor'", ViewPager2.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.toollayoutHead = Utils.findRequiredViewAsType(source, R.id.toollayout_head, "field 'toollayoutHead'", CollapsingToolbarLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'likePaper'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    likeClickView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has finished
    // handling the previous one, so a fast double tap calls likePaper once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likePaper();
      }
    });
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.ivAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar2, "field 'ivAvatar2'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_inputconent, "field 'tvInputconent' and method 'onViewClicked'");
    target.tvInputconent = Utils.castView(view, R.id.tv_inputconent, "field 'tvInputconent'", TextView.class);
    inputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_Like_num, "field 'tvLikeNum'", TextView.class);
    // rl_comment has no field on the target. It is looked up only to attach the clickEditView
    // listener, so commentClickView is the only reference to it kept here.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'clickEditView'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditView();
      }
    });
  }

  /**
   * Subclasses that override this must call through. Calling it again after a successful run
   * throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthorAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the exception above fires for every later call, while this call
    // still finishes the clean-up below.
    this.target = null;

    target.vpAuthor = null;
    target.toolbar = null;
    target.ivBg = null;
    target.llBase = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.tvProfession = null;
    target.toollayoutHead = null;
    target.barLayout = null;
    target.rlHead = null;
    target.etComment = null;
    target.tvComment = null;
    target.ivLike = null;
    target.tvPrize = null;
    target.ivAvatar2 = null;
    target.tvName = null;
    target.llInfo = null;
    target.bar = null;
    target.tvInputconent = null;
    target.tvLikeNum = null;

    // Removing the listeners means the retained views no longer hold the anonymous handlers, and
    // those handlers reference the fragment through the captured target.
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    inputClickView.setOnClickListener(null);
    inputClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
  }
}
