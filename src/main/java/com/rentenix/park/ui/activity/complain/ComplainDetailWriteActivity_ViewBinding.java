/*
 * Connects ComplainDetailWriteActivity's annotated fields and click handlers to its layout and
 * undoes both in unbind. The submit button and the blank content area get click listeners that
 * forward to onSubmit and onClickWhiteSpace. Their views are kept so unbind can remove those
 * listeners. Lookups throw when a required id is missing or has the wrong type, and unbind may run
 * only once.
 */
package com.rentenix.park.ui.activity.complain;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.AutoLineRadioGroup;
import com.rentenix.park.ui.view.PhotoUpView;

public class ComplainDetailWriteActivity_ViewBinding implements Unbinder {
  private ComplainDetailWriteActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View submitView;
  private View contentView;

  public ComplainDetailWriteActivity_ViewBinding(ComplainDetailWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainDetailWriteActivity_ViewBinding(final ComplainDetailWriteActivity target, View source) {
    this.target = target;

    target.photoUpView = Utils.findRequiredViewAsType(source, R.id.photoUpView, "field 'photoUpView'", PhotoUpView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", AutoLineRadioGroup.class);
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
    target.et_contactPerson = Utils.findRequiredViewAsType(source, R.id.et_contactPerson, "field 'et_contactPerson'", EditText.class);
    target.et_plate_num = Utils.findRequiredViewAsType(source, R.id.et_plate_num, "field 'et_plate_num'", EditText.class);
    // The phone view is looked up as a TextView, matching the field's declared type.
    target.et_contactPhone = Utils.findRequiredViewAsType(source, R.id.et_contactPhone, "field 'et_contactPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    submitView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // dispatched, which limits repeated taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
    // Unlike onSubmit, onClickWhiteSpace is handed the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClickWhiteSpace'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWhiteSpace(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainDetailWriteActivity target = this.target;
    // A second unbind call stops here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoUpView = null;
    target.radioGroup = null;
    target.et_value = null;
    target.et_contactPerson = null;
    target.et_plate_num = null;
    target.et_contactPhone = null;

    // Listeners are removed before the stored views are released, so the views no longer call into
    // the target.
    submitView.setOnClickListener(null);
    submitView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
