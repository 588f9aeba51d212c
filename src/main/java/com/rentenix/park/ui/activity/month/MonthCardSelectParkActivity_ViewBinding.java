/*
 * ButterKnife binding for MonthCardSelectParkActivity. It lets the base list binding run first,
 * then looks up the search EditText by id and assigns it to the activity's field. The one-argument
 * constructor binds against the window's decor view. unbind clears the field and then the base
 * bindings, and a second call throws IllegalStateException because target is nulled on the first.
 */
package com.rentenix.park.ui.activity.month;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.activity.base.BaseListActivity_ViewBinding;

public class MonthCardSelectParkActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private MonthCardSelectParkActivity target;

    public MonthCardSelectParkActivity_ViewBinding(MonthCardSelectParkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MonthCardSelectParkActivity_ViewBinding(MonthCardSelectParkActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the id is absent from the view tree or is not an
        // EditText, and names the field in the message.
        target.et_inputSelect = Utils.findRequiredViewAsType(source, R.id.et_inputSelect, "field 'et_inputSelect'", EditText.class);
    }

    @Override
    public void unbind() {
        MonthCardSelectParkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_inputSelect = null;

        super.unbind();
    }
}
