/*
 * Extends the base list screen's view binding for VehicleListActivity by storing the empty-state
 * layout in lyNoData and routing btnAdd taps to clickAddCar. The one-argument constructor uses the
 * window's decor view as the lookup root. unbind clears its own references and the button listener
 * before handing over to the base unbind.
 */
package com.rentenix.park.ui.activity.vehicle;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseListActivity_ViewBinding;

public class VehicleListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private VehicleListActivity target;

  private View btnAddView;

  public VehicleListActivity_ViewBinding(VehicleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleListActivity_ViewBinding(final VehicleListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.lyNoData, "field 'lyNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'clickAddCar'");
    btnAddView = view;
    // ButterKnife's debouncing listener drops taps that come right after one already being
    // handled, so a quick double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddCar();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyNoData = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;

    // The base unbind runs last, after this class's own fields are cleared and the guard above has
    // passed.
    super.unbind();
  }
}
