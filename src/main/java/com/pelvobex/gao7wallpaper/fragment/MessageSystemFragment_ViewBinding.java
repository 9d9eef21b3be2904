/*
 * Binds the rv_message view from the given root view into MessageSystemFragment.rvMessage,
 * throwing if that id is absent or the view is not a RecyclerView; unbind clears the field and the
 * target, so a second unbind call throws.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

public class MessageSystemFragment_ViewBinding implements Unbinder {
  private MessageSystemFragment target;

  public MessageSystemFragment_ViewBinding(MessageSystemFragment target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageSystemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
  }
}
