/*
 * Connects SearchResultFragment's annotated fields to the views in its layout and routes taps on
 * the search bar and on the back text to onViewClicked; unbind later detaches all of it.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  /**
   * These views are kept so unbind can remove the click listeners set here; the fragment's own
   * fields are cleared separately.
   */
  private View llSearchContentView;

  private View tvSearchBackView;

  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and uses this description in the message, so a
    // layout lacking a bound id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.ll_search_content, "field 'llSearchContent' and method 'onViewClicked'");
    target.llSearchContent = Utils.castView(view, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
    llSearchContentView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap calls onViewClicked, and
    // so pop, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onViewClicked'");
    target.tvSearchBack = Utils.castView(view, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
    tvSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // target is nulled first, which makes a second unbind throw instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchContent = null;
    target.tvSearchBack = null;
    target.rvSearchResult = null;
    target.llBase = null;
    target.tvContent = null;

    llSearchContentView.setOnClickListener(null);
    llSearchContentView = null;
    tvSearchBackView.setOnClickListener(null);
    tvSearchBackView = null;
  }
}
