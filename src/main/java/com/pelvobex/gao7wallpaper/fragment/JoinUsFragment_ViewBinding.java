/*
 * Connects JoinUsFragment to its inflated layout. The constructor looks up the two images and the
 * toolbar in source, stores them in the fragment's fields, and attaches debounced click listeners
 * to the images that forward to onViewClicked. unbind reverses all of this. The image views are
 * also kept in private fields so that unbind can detach their listeners.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;

public class JoinUsFragment_ViewBinding implements Unbinder {
  private JoinUsFragment target;

  private View view2131362187;

  private View view2131362188;

  public JoinUsFragment_ViewBinding(final JoinUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception whose message quotes this description if the layout
    // lacks the ID, so a layout change fails at bind time instead of at first click.
    view = Utils.findRequiredView(source, R.id.iv_joinus_author, "field 'ivJoinusAuthor' and method 'onViewClicked'");
    target.ivJoinusAuthor = Utils.castView(view, R.id.iv_joinus_author, "field 'ivJoinusAuthor'", ImageView.class);
    view2131362187 = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps does not start the
    // join flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_joinus_ip, "field 'ivJoinusIp' and method 'onViewClicked'");
    target.ivJoinusIp = Utils.castView(view, R.id.iv_joinus_ip, "field 'ivJoinusIp'", ImageView.class);
    view2131362188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar gets no listener here; JoinUsFragment.initUI sets its own click callback.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
  }

  @Override
  public void unbind() {
    JoinUsFragment target = this.target;
    // A second call to unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivJoinusAuthor = null;
    target.ivJoinusIp = null;
    target.toolbar = null;

    view2131362187.setOnClickListener(null);
    view2131362187 = null;
    view2131362188.setOnClickListener(null);
    view2131362188 = null;
  }
}
