/*
 * Binds the icon, flag text, total amount text and card container of MonthCardBaseOpenActivity
 * from its window or a given root. unbind nulls these four fields.
 */
package com.rentenix.park.ui.activity.month;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.cardview.widget.CardView;
import com.rentenix.park.R;

public class MonthCardBaseOpenActivity_ViewBinding implements Unbinder {
  private MonthCardBaseOpenActivity target;

  public MonthCardBaseOpenActivity_ViewBinding(MonthCardBaseOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthCardBaseOpenActivity_ViewBinding(MonthCardBaseOpenActivity target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_flag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tv_flag'", TextView.class);
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tv_totalMoney'", TextView.class);
    // The id card_view fills the field cardView. Every lookup here is required, so a layout
    // missing any of the four views, or holding one of another type, fails at bind time.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    MonthCardBaseOpenActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_flag = null;
    target.tv_totalMoney = null;
    target.cardView = null;
  }
}
