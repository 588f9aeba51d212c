/*
 * Extends the base open screen's binding so that a click on the buy button calls doBuy, after the
 * superclass has bound the shared views. unbind clears this class's listener and reference, then
 * calls the base unbind.
 */
package com.rentenix.park.ui.activity.month;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;

public class MonthCardOpenActivity_ViewBinding extends MonthCardBaseOpenActivity_ViewBinding {
    private MonthCardOpenActivity target;

    private View btnBuy;

    public MonthCardOpenActivity_ViewBinding(MonthCardOpenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MonthCardOpenActivity_ViewBinding(final MonthCardOpenActivity target, View source) {
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btn_buy, "method 'doBuy'");
        btnBuy = view;
        // Debouncing drops rapid repeat taps, so doBuy is not run twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doBuy();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        btnBuy.setOnClickListener(null);
        btnBuy = null;

        // Runs last, so a repeated unbind throws above before the base is reached.
        super.unbind();
    }
}
