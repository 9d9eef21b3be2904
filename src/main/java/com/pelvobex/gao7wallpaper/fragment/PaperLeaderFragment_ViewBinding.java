/*
 * Binds the views of PaperLeaderFragment's layout to the fragment's fields and sends taps on the
 * back and question icons to its single onViewClicked handler. The constructor looks up each
 * required view in the given root and casts it to the field's type. It keeps the two clickable
 * views so that unbind can later detach their listeners. unbind nulls every bound field and
 * listener, and a second call throws.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaperLeaderFragment_ViewBinding implements Unbinder {
  private PaperLeaderFragment target;

  /**
   * Kept only so that unbind can clear the click listener set on the back icon.
   */
  private View ivBackView;

  private View ivQuestionView;

  public PaperLeaderFragment_ViewBinding(final PaperLeaderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is absent from
    // source, so a layout without iv_back fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons share this handler, and the fragment tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views below are only assigned and get no listener, so unbind only has to null them.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llMyindex = Utils.findRequiredViewAsType(source, R.id.ll_myindex, "field 'llMyindex'", LinearLayout.class);
    target.ivMyavatar = Utils.findRequiredViewAsType(source, R.id.iv_myavatar, "field 'ivMyavatar'", CircleImageView.class);
    target.tvMyname = Utils.findRequiredViewAsType(source, R.id.tv_myname, "field 'tvMyname'", TextView.class);
    target.tvMylikenum = Utils.findRequiredViewAsType(source, R.id.tv_mylikenum, "field 'tvMylikenum'", TextView.class);
    target.rlMyrank = Utils.findRequiredViewAsType(source, R.id.rl_myrank, "field 'rlMyrank'", RelativeLayout.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaperLeaderFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivQuestion = null;
    target.rvList = null;
    target.llMyindex = null;
    target.ivMyavatar = null;
    target.tvMyname = null;
    target.tvMylikenum = null;
    target.rlMyrank = null;
    target.rlToobar = null;

    // Removing the listeners drops the link from these views to the anonymous classes, which hold
    // the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
  }
}
