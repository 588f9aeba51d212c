/*
 * Looks up each cell and the colour group by id with a required, typed lookup. A layout missing
 * any of them therefore fails when the activity binds, rather than when initData collects the
 * cells. unbind releases every field and refuses a second call.
 */
package com.rentenix.park.ui.activity.base;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentenix.park.R;

/**
 * Binds the plate cells and the colour group of layout_plate_input; subclass bindings call this
 * constructor first.
 */
public class BaseKeyboardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared, and null afterwards.
   */
  private BaseKeyboardActivity target;

  public BaseKeyboardActivity_ViewBinding(BaseKeyboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseKeyboardActivity_ViewBinding(BaseKeyboardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, naming the field in
    // the message.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    // BaseKeyboardActivity.initData attaches its check listener to this group, so the group must
    // be present in the layout.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BaseKeyboardActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.radioGroup = null;
  }
}
