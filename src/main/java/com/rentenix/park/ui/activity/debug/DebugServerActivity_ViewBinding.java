/*
 * Connects DebugServerActivity's fields to its views and its save button to toSaveCustomServer.
 * The constructor looks up each field by id and installs the click listener, and unbind undoes
 * both. The save button is kept in view985 only so that unbind can detach its listener.
 */
package com.rentenix.park.ui.activity.debug;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class DebugServerActivity_ViewBinding implements Unbinder {
    private DebugServerActivity target;

    private View view985;

    public DebugServerActivity_ViewBinding(DebugServerActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DebugServerActivity_ViewBinding(final DebugServerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // without one of these views fails here at once.
        target.serverGroup = Utils.findRequiredViewAsType(source, R.id.rg_server, "field 'serverGroup'", RadioGroup.class);
        target.rb_test = Utils.findRequiredViewAsType(source, R.id.rb_test, "field 'rb_test'", RadioButton.class);
        target.rb_dev = Utils.findRequiredViewAsType(source, R.id.rb_dev, "field 'rb_dev'", RadioButton.class);
        target.rb_production = Utils.findRequiredViewAsType(source, R.id.rb_production, "field 'rb_production'", RadioButton.class);
        target.rb_custom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'rb_custom'", RadioButton.class);
        target.ll_custom_server = Utils.findRequiredViewAsType(source, R.id.ll_custom_server, "field 'll_custom_server'", LinearLayout.class);
        target.et_server = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'et_server'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'toSaveCustomServer'");
        view985 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap saves only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSaveCustomServer();
            }
        });
    }

    @Override
    public void unbind() {
        DebugServerActivity target = this.target;
        // A second unbind throws instead of doing nothing, and clearing target first marks this
        // binding as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serverGroup = null;
        target.rb_test = null;
        target.rb_dev = null;
        target.rb_production = null;
        target.rb_custom = null;
        target.ll_custom_server = null;
        target.et_server = null;

        view985.setOnClickListener(null);
        view985 = null;
    }
}
