/*
 * Binds five text views of MonthCardDetailActivity: card name, available time, money, introduction
 * and scope. unbind nulls each of them so the finished activity keeps no view references.
 */
package com.rentenix.park.ui.activity.month;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class MonthCardDetailActivity_ViewBinding implements Unbinder {
  private MonthCardDetailActivity target;

  public MonthCardDetailActivity_ViewBinding(MonthCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthCardDetailActivity_ViewBinding(MonthCardDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view is not a TextView, with the
    // field name in the message.
    target.tv_cardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tv_cardName'", TextView.class);
    target.tv_avaliableTime = Utils.findRequiredViewAsType(source, R.id.tv_avaliableTime, "field 'tv_avaliableTime'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.tv_scope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tv_scope'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthCardDetailActivity target = this.target;
    // target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cardName = null;
    target.tv_avaliableTime = null;
    target.tv_money = null;
    target.tv_introduction = null;
    target.tv_scope = null;
  }
}
