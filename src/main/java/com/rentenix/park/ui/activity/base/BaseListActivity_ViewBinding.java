/*
 * Binds the optional refresh list of a BaseListActivity and clears it on unbind. Subclass bindings
 * such as TestListActivity's chain to this class.
 */
package com.rentenix.park.ui.activity.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrazo.ui_core.view.RRefreshRecyclerView;
import com.rentenix.park.R;

public class BaseListActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value marks the bindings as already cleared.
   */
  private BaseListActivity target;

  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    // Optional: a list screen whose layout has no recyclerView keeps mRecyclerView null.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    // Refuses a second unbind. Subclasses that call super.unbind pass through this check too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
