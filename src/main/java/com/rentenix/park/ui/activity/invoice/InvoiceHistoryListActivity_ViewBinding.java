/*
 * Adds the no-data layout to the base list binding. super(target, source) handles whatever the
 * base class binds, and then lyNoData is looked up in the same root. unbind clears lyNoData before
 * passing on to the base unbind, and it refuses a second call.
 */
package com.rentenix.park.ui.activity.invoice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseListActivity_ViewBinding;

public class InvoiceHistoryListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private InvoiceHistoryListActivity target;

  public InvoiceHistoryListActivity_ViewBinding(InvoiceHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHistoryListActivity_ViewBinding(InvoiceHistoryListActivity target, View source) {
    // Runs before this class stores its own target, so the base bindings exist before lyNoData is
    // looked up.
    super(target, source);

    this.target = target;

    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.lyNoData, "field 'lyNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared here first, because super.unbind only deals with the base class's own references.
    target.lyNoData = null;

    super.unbind();
  }
}
