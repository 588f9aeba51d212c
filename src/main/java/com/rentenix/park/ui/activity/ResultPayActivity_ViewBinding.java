/*
 * Binds ResultPayActivity's banner, amount text and three clickable views from a view tree,
 * routing each click through a debouncing listener to the matching activity method. The
 * constructor looks each view up once and keeps every clicked view in a field so unbind can detach
 * its listener later. unbind clears the activity's view fields and those listeners, and it may run
 * only once per binding.
 */
package com.rentenix.park.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.youth.banner.Banner;

public class ResultPayActivity_ViewBinding implements Unbinder {

    private ResultPayActivity target;

    private View viewc4b;

    private View viewc4c;

    private View viewca4;

    public ResultPayActivity_ViewBinding(ResultPayActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ResultPayActivity_ViewBinding(final ResultPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so a layout change fails here at bind time rather than later.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        View view;
        // One lookup serves both the field cast and the click listener. The view is also stored in
        // a field so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClickBack'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        viewc4b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_main, "field 'tv_back_main' and method 'onClick2Main'");
        target.tv_back_main = Utils.castView(view, R.id.tv_back_main, "field 'tv_back_main'", TextView.class);
        viewc4c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick2Main();
            }
        });
        // tv_order has no field in the activity; only its listener is kept so unbind can clear
        // it.
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClickOrder'");
        viewca4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrder();
            }
        });
    }

    @Override
    public void unbind() {
        ResultPayActivity target = this.target;
        // The first unbind nulls target, so a second call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tv_money = null;
        target.tv_back = null;
        target.tv_back_main = null;


        // Removing each listener drops the anonymous class's reference to the old activity.
        viewc4b.setOnClickListener(null);
        viewc4b = null;

        viewc4c.setOnClickListener(null);
        viewc4c = null;

        viewca4.setOnClickListener(null);
        viewca4 = null;
    }
}
