/*
 * Connects MonthCardMineFragment to its layout. The constructor fills the btn_addMonthCard field
 * with a required Button and gives that button and the tv_addMonthCard view debounced click
 * listeners that call toMonthCardOpen. unbind removes both listeners and clears the field.
 */
package com.rentenix.park.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class MonthCardMineFragment_ViewBinding implements Unbinder {
  private MonthCardMineFragment target;

  /**
   * The two views are kept only so unbind can remove their listeners; the text view has no field
   * in the fragment.
   */
  private View btnAddMonthCardView;
  private View addMonthCardTextView;

  public MonthCardMineFragment_ViewBinding(final MonthCardMineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_addMonthCard, "field 'btn_addMonthCard' and method 'toMonthCardOpen'");
    target.btn_addMonthCard = Utils.castView(view, R.id.btn_addMonthCard, "field 'btn_addMonthCard'", Button.class);
    btnAddMonthCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMonthCardOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addMonthCard, "method 'toMonthCardOpen'");
    addMonthCardTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMonthCardOpen();
      }
    });
  }

  @Override
  public void unbind() {
    MonthCardMineFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_addMonthCard = null;

    btnAddMonthCardView.setOnClickListener(null);
    btnAddMonthCardView = null;
    addMonthCardTextView.setOnClickListener(null);
    addMonthCardTextView = null;
  }
}
