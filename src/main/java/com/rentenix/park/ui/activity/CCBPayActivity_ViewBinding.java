/*
 * Wires three click targets of the payment landing screen to its handler methods without storing
 * any view in the activity. Each view is looked up under the root, kept in a field of its own, and
 * given a debounced listener. unbind drops the activity reference and removes all three listeners,
 * and may be called only once.
 */
package com.rentenix.park.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public final class CCBPayActivity_ViewBinding implements Unbinder {
  private CCBPayActivity target;

  private View ivBackView;

  private View tvOpenView;

  private View tvParkListView;

  /**
   * Searches the activity's decor view, so the ids must exist somewhere in its window.
   */
  public CCBPayActivity_ViewBinding(CCBPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CCBPayActivity_ViewBinding(final CCBPayActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id; the quoted text names the bound method in
    // the message.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpen, "method 'toOpen'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvParkList, "method 'toParkList'");
    tvParkListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toParkList();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvParkListView.setOnClickListener(null);
    tvParkListView = null;
  }
}
