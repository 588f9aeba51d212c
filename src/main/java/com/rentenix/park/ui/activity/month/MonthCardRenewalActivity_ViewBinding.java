/*
 * Binds the btn_buy view of the renewal screen to doBuy through ButterKnife, on top of the
 * parent's bindings. The click goes through a DebouncingOnClickListener. unbind clears that
 * listener and the target, then the parent's bindings.
 */
package com.rentenix.park.ui.activity.month;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class MonthCardRenewalActivity_ViewBinding extends MonthCardBaseOpenActivity_ViewBinding {
  private MonthCardRenewalActivity target;

  private View btnBuyView;

  /**
   * Uses the window's decor view as the root to search for bound views.
   */
  public MonthCardRenewalActivity_ViewBinding(MonthCardRenewalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthCardRenewalActivity_ViewBinding(final MonthCardRenewalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'doBuy'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBuy();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target is already cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

    super.unbind();
  }
}
