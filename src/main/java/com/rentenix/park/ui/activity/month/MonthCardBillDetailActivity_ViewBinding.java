/*
 * Binds the bill detail screen's eight ItemView fields by resource id and clears them again on
 * unbind. The single-argument constructor searches from the activity window's decor view, and each
 * instance can be unbound only once.
 */
package com.rentenix.park.ui.activity.month;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.ItemView;

public class MonthCardBillDetailActivity_ViewBinding implements Unbinder {
    private MonthCardBillDetailActivity target;

    public MonthCardBillDetailActivity_ViewBinding(MonthCardBillDetailActivity target) {
        // Delegates with the decor view, so every id is searched in the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public MonthCardBillDetailActivity_ViewBinding(MonthCardBillDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes the binding fail
        // instead of leaving the field null.
        target.item_orderNo = Utils.findRequiredViewAsType(source, R.id.item_orderNo, "field 'item_orderNo'", ItemView.class);
        target.item_tradeType = Utils.findRequiredViewAsType(source, R.id.item_tradeType, "field 'item_tradeType'", ItemView.class);
        target.item_payType = Utils.findRequiredViewAsType(source, R.id.item_payType, "field 'item_payType'", ItemView.class);
        target.item_payMoney = Utils.findRequiredViewAsType(source, R.id.item_payMoney, "field 'item_payMoney'", ItemView.class);
        target.item_payTime = Utils.findRequiredViewAsType(source, R.id.item_payTime, "field 'item_payTime'", ItemView.class);
        target.item_packageName = Utils.findRequiredViewAsType(source, R.id.item_packageName, "field 'item_packageName'", ItemView.class);
        target.item_parkName = Utils.findRequiredViewAsType(source, R.id.item_parkName, "field 'item_parkName'", ItemView.class);
        target.item_plate = Utils.findRequiredViewAsType(source, R.id.item_plate, "field 'item_plate'", ItemView.class);
    }

    @Override
    public void unbind() {
        MonthCardBillDetailActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so the instance counts as unbound from this point
        // on.
        this.target = null;

        target.item_orderNo = null;
        target.item_tradeType = null;
        target.item_payType = null;
        target.item_payMoney = null;
        target.item_payTime = null;
        target.item_packageName = null;
        target.item_parkName = null;
        target.item_plate = null;
    }
}
