/*
 * Connects SearchcontentFragment's annotated fields to the views in its layout. Taps on the cancel
 * text go to onViewClicked and taps on the clear icon go to onViewClear; unbind undoes both the
 * fields and the listeners.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchcontentFragment_ViewBinding implements Unbinder {
  private SearchcontentFragment target;

  /**
   * Only the two clickable views are kept, because unbind must remove their click listeners; the
   * other views need only the target's fields cleared.
   */
  private View tvSearchCancelView;

  private View ivSearchClearView;

  public SearchcontentFragment_ViewBinding(final SearchcontentFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the layout lacks the id and names the field in the message,
    // so a missing view fails at binding time.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    tvSearchCancelView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap on cancel calls
    // onViewClicked, and so pop, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClear'");
    target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    ivSearchClearView = view;
    // In the same way, a double tap on the clear icon opens one confirmation dialog rather than
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClear();
      }
    });
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", TagFlowLayout.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.flSearchHot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'flSearchHot'", TagFlowLayout.class);
    target.llSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'llSearchHot'", LinearLayout.class);
    target.rvSearchRelative = Utils.findRequiredViewAsType(source, R.id.rv_search_relative, "field 'rvSearchRelative'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchcontentFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.tvSearchCancel = null;
    target.ivSearchClear = null;
    target.flSearchHistory = null;
    target.llSearchHistory = null;
    target.flSearchHot = null;
    target.llSearchHot = null;
    target.rvSearchRelative = null;

    // Removing the listeners stops a tap that arrives after unbind from calling into a fragment
    // whose view fields are now null.
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
  }
}
