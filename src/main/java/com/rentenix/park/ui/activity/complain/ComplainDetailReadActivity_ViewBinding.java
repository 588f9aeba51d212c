/*
 * Connects ComplainDetailReadActivity's annotated view fields to views in its layout and clears
 * them again. The one-argument constructor searches the activity's decor view. The two-argument
 * form looks up each id under the given source view. unbind may run only once, after which all
 * nine view fields of the activity are null.
 */
package com.rentenix.park.ui.activity.complain;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.PhotoUpView;

public class ComplainDetailReadActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. unbind sets this to null to mark the bindings as cleared.
   */
  private ComplainDetailReadActivity target;

  public ComplainDetailReadActivity_ViewBinding(ComplainDetailReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainDetailReadActivity_ViewBinding(ComplainDetailReadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.tv_complainType = Utils.findRequiredViewAsType(source, R.id.tv_complainType, "field 'tv_complainType'", TextView.class);
    target.tv_complainValue = Utils.findRequiredViewAsType(source, R.id.tv_complainValue, "field 'tv_complainValue'", TextView.class);
    target.photoUpView = Utils.findRequiredViewAsType(source, R.id.photoUpView, "field 'photoUpView'", PhotoUpView.class);
    target.tv_contactPerson = Utils.findRequiredViewAsType(source, R.id.tv_contactPerson, "field 'tv_contactPerson'", TextView.class);
    target.tv_contactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contactPhone, "field 'tv_contactPhone'", TextView.class);
    target.tv_plate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tv_plate'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_replyTime = Utils.findRequiredViewAsType(source, R.id.tv_replyTime, "field 'tv_replyTime'", TextView.class);
    target.rl_plate_info = Utils.findRequiredViewAsType(source, R.id.rl_plate_info, "field 'rl_plate_info'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ComplainDetailReadActivity target = this.target;
    // A second unbind call stops here with IllegalStateException, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it had bound.
    target.tv_complainType = null;
    target.tv_complainValue = null;
    target.photoUpView = null;
    target.tv_contactPerson = null;
    target.tv_contactPhone = null;
    target.tv_plate = null;
    target.tv_reply = null;
    target.tv_replyTime = null;
    target.rl_plate_info = null;
  }
}
