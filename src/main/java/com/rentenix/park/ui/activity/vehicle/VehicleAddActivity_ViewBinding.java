/*
 * Wires VehicleAddActivity's views and click handlers from a root view and undoes that wiring on
 * unbind. The constructor first lets the keyboard-activity base binding do its part. It then looks
 * up each required view by id, casts it to the field's type and stores it on the activity; four
 * views also get debounced click listeners that forward to activity methods. unbind clears the
 * activity fields, detaches those four listeners and then calls the base unbind, and it may run
 * only once per binding.
 */
package com.rentenix.park.ui.activity.vehicle;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseKeyboardActivity_ViewBinding;
import com.rentenix.park.ui.view.TitleBar;

public class VehicleAddActivity_ViewBinding extends BaseKeyboardActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null here marks the binding as already cleared.
   */
  private VehicleAddActivity target;

  private View rlContentView;

  private View tvPhotoView;

  private View btnLoginView;

  private View tvViewPhotoView;

  public VehicleAddActivity_ViewBinding(VehicleAddActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window, including views the base layout adds.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleAddActivity_ViewBinding(final VehicleAddActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before this class fills in its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted text only names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_carOwnerName = Utils.findRequiredViewAsType(source, R.id.et_carOwnerName, "field 'et_carOwnerName'", EditText.class);
    target.rb_color_blue = Utils.findRequiredViewAsType(source, R.id.rb_color_blue, "field 'rb_color_blue'", RadioButton.class);
    target.rb_color_green = Utils.findRequiredViewAsType(source, R.id.rb_color_green, "field 'rb_color_green'", RadioButton.class);
    target.rb_color_yello = Utils.findRequiredViewAsType(source, R.id.rb_color_yello, "field 'rb_color_yello'", RadioButton.class);
    target.rb_color_white = Utils.findRequiredViewAsType(source, R.id.rb_color_white, "field 'rb_color_white'", RadioButton.class);
    target.rb_color_black = Utils.findRequiredViewAsType(source, R.id.rb_color_black, "field 'rb_color_black'", RadioButton.class);
    target.rb_color_yellow_grren = Utils.findRequiredViewAsType(source, R.id.rb_color_yellow_grren, "field 'rb_color_yellow_grren'", RadioButton.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboardView, "field 'keyboardView'", KeyboardView.class);
    // rl_content is both a field and a click target, so it is looked up once, cast for the field,
    // and the same view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content' and method 'hideInputPlate'");
    target.rl_content = Utils.castView(view, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    rlContentView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap calls hideInputPlate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideInputPlate();
      }
    });
    target.lyPhoto = Utils.findRequiredViewAsType(source, R.id.ly_photo, "field 'lyPhoto'", RelativeLayout.class);
    target.iv_IdCard = Utils.findRequiredViewAsType(source, R.id.iv_IdCard, "field 'iv_IdCard'", ImageView.class);
    target.tv_plate_num = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tv_plate_num'", TextView.class);
    target.iv_plate_bg = Utils.findRequiredViewAsType(source, R.id.iv_plate_bg, "field 'iv_plate_bg'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // tv_photo only gets a click handler and no field, so it is kept here only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'clickDriveImage'");
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDriveImage();
      }
    });
    // btnLogin forwards to doNext and, like tv_photo, is held only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'doNext'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewPhoto, "method 'onViewPhoto'");
    tvViewPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleAddActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after unbind.
    target.titleBar = null;
    target.et_carOwnerName = null;
    target.rb_color_blue = null;
    target.rb_color_green = null;
    target.rb_color_yello = null;
    target.rb_color_white = null;
    target.rb_color_black = null;
    target.rb_color_yellow_grren = null;
    target.keyboardView = null;
    target.rl_content = null;
    target.lyPhoto = null;
    target.iv_IdCard = null;
    target.tv_plate_num = null;
    target.iv_plate_bg = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous class's captured reference to target, so the
    // views no longer reach the activity.
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvViewPhotoView.setOnClickListener(null);
    tvViewPhotoView = null;

    // Base fields are cleared last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
