/*
 * Connects PersonCenterActivity's fields and click handlers to its layout: the constructor looks
 * up each view by id, casts it into the matching field, and for clickable views attaches a
 * debouncing listener that calls the activity's handler. The clickable views are also kept in
 * fields so unbind can remove their listeners and clear the activity's references. unbind may run
 * only once per binding.
 */
package com.rentenix.park.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.ItemView;

public class PersonCenterActivity_ViewBinding implements Unbinder {
  private PersonCenterActivity target;

  private View nickNameView;
  private View mobileView;
  private View realNameView;
  private View sexView;
  private View signView;
  private View headView;
  private View exitView;

  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // The one-argument form searches the whole window decor view, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so the layout and the
    // bound fields must stay in step.
    view = Utils.findRequiredView(source, R.id.item_nickName, "field 'item_nickName' and method 'toPersonEdit'");
    target.item_nickName = Utils.castView(view, R.id.item_nickName, "field 'item_nickName'", ItemView.class);
    nickNameView = view;
    // DebouncingOnClickListener ignores quick repeated clicks, so a double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPersonEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_mobile, "field 'item_mobile' and method 'toMobileEdit'");
    target.item_mobile = Utils.castView(view, R.id.item_mobile, "field 'item_mobile'", ItemView.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMobileEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_realName, "field 'item_realName' and method 'toRealNameEdit'");
    target.item_realName = Utils.castView(view, R.id.item_realName, "field 'item_realName'", ItemView.class);
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRealNameEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sex, "field 'item_sex' and method 'clickSex'");
    target.item_sex = Utils.castView(view, R.id.item_sex, "field 'item_sex'", ItemView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSex();
      }
    });
    // item_area is bound as a field only; with no click handler it needs no entry in unbind's
    // listener cleanup.
    target.item_area = Utils.findRequiredViewAsType(source, R.id.item_area, "field 'item_area'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.item_sign, "field 'item_sign' and method 'toSignEdit'");
    target.item_sign = Utils.castView(view, R.id.item_sign, "field 'item_sign'", ItemView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSignEdit();
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // rl_head and tv_exit get handlers but no activity field, so only the clicked view is stored
    // for cleanup.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'clickHead'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'logout'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    PersonCenterActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_nickName = null;
    target.item_mobile = null;
    target.item_realName = null;
    target.item_sex = null;
    target.item_area = null;
    target.item_sign = null;
    target.iv_head = null;

    // Removing each listener stops clicks from reaching the released activity through these views.
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    signView.setOnClickListener(null);
    signView = null;
    headView.setOnClickListener(null);
    headView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
