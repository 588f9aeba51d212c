/*
 * Copies the required views from a MessageFragment layout into the fragment's fields and routes
 * taps on the read-all text view to the fragment's handler; unbind later undoes both. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.rentenix.park.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view2584;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.read_all_tv, "field 'readAllTv' and method 'onClickReadAllMessages'");
    target.readAllTv = Utils.castView(view, R.id.read_all_tv, "field 'readAllTv'", TextView.class);
    // The clickable view is kept here so unbind can remove its listener after the fragment's own
    // field has been nulled.
    view2584 = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so the handler is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReadAllMessages(p0);
      }
    });
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'lyNoData'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind finds target already null and throws instead of failing on the nulled view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readAllTv = null;
    target.lyNoData = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.refreshHeader = null;

    view2584.setOnClickListener(null);
    view2584 = null;
  }
}
