/*
 * Binds TestListActivity's checked list under id recycler_view after the base list binding has
 * filled mRecyclerView from recyclerView. Unbind clears this class's field first and then lets the
 * base binding clear its own.
 */
package com.rentenix.park.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseListActivity_ViewBinding;
import com.rentenix.park.ui.view.CheckedRecyclerView;

public class TestListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private TestListActivity target;

  public TestListActivity_ViewBinding(TestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestListActivity_ViewBinding(TestListActivity target, View source) {
    // super runs first, so the optional base list view is bound before this class's field.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CheckedRecyclerView.class);
  }

  @Override
  public void unbind() {
    TestListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Chaining here makes sure the base class's list field is released as well.
    super.unbind();
  }
}
