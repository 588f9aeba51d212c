/*
 * Binds SettingActivity's update item and test image, and hooks four click handlers through
 * debouncing listeners to the activity's update, yonghuxieyi, yinsizhengce and destory methods.
 * Each clicked view is kept in a field so unbind can detach its listener. unbind also clears the
 * two activity fields, and calling it twice throws.
 */
package com.rentenix.park.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentenix.park.R;
import com.rentenix.park.ui.view.ItemView;

public class SettingActivity_ViewBinding implements Unbinder {

    private SettingActivity target;

    private View viewa60;

    private View viewa63;

    private View viewa62;

    private View viewc3f;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // One lookup gives both the field value and the view that gets update as its click target.
        View view = Utils.findRequiredView(source, R.id.item_update, "field 'item_update' and method 'update'");
        target.item_update = Utils.castView(view, R.id.item_update, "field 'item_update'", ItemView.class);
        viewa60 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update();
            }
        });
        // iv_test is bound only as a field and gets no click handler.
        target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
        // This id and the next two have no activity field. Each view is looked up only to attach
        // its click handler, and it is kept so unbind can remove that handler.
        view = Utils.findRequiredView(source, R.id.item_yonghuxieyi, "method 'yonghuxieyi'");
        viewa63 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yonghuxieyi();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yinsizhengce, "method 'yinsizhengce'");
        viewa62 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yinsizhengce();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accountDestory, "method 'destory'");
        viewc3f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.destory();
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Nulling target first makes any repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_update = null;
        target.iv_test = null;


        // Clearing each listener releases the anonymous listener's reference to the old activity.
        viewa60.setOnClickListener(null);
        viewa60 = null;

        viewa63.setOnClickListener(null);
        viewa63 = null;
        viewa62.setOnClickListener(null);
        viewa62 = null;
        viewc3f.setOnClickListener(null);
        viewc3f = null;
    }
}
