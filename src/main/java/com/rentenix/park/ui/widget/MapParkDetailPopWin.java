/*
 * Bottom popup over the map that shows one car park's details. The constructor inflates the
 * layout, looks up its views and attaches listeners, then sets the popup's size and focus. setData
 * fills the views from a ParkDetailEntity and keeps that entity so taps on remark categories can
 * show the matching remark text. The close icon dismisses the popup itself, while the coupon icon
 * and the navigation text report to the caller's listener. show places the popup at the bottom of
 * the view given to the constructor.
 */
package com.rentenix.park.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenix.park.R;
import com.rentenix.park.http.entity.ParkDetailEntity;
import com.rentenix.park.ui.adapter.DetailRemarkCategoryAdapter;

/**
 * 地图选车位的时候底部的弹窗
 */
public final class MapParkDetailPopWin extends PopupWindow {
    /**
     * Anchor passed to showAtLocation, so it must be attached to a window when show is called.
     */
    private final View mAttachmentView;
    /**
     * Shared by the coupon icon and the navigation text, so the caller tells them apart by the
     * clicked view.
     */
    private View.OnClickListener clickListener;
    private View view;

    private ImageView ivClose;
    private TextView tvName;
    private TextView tvStatus;
    private ImageView ivCoupon;
    private TextView tvParkType;
    private TextView tvResidue;
    private TextView tvTotal;
    private TextView tvNavigation;
    private TextView tvAddress;

    private DetailRemarkCategoryAdapter categoryAdapter;
    private TextView tvRemark;

    /**
     * Null until setData receives a non-null entity; the category click handler checks it before
     * reading remarks.
     */
    private ParkDetailEntity detailEntity;

    public MapParkDetailPopWin(Context context, View v, View.OnClickListener clickListener) {
        this.mAttachmentView = v;
        this.clickListener = clickListener;
        // The inflated view must exist before initPopupWindow hands it to setContentView, so this
        // order is required.
        initContentView(context);
        initPopupWindow();
    }

    /**
     * 初始化主界面显示布局
     */
    private void initContentView(Context context) {
        // Inflated with no parent, so the root's layout params are not applied; width and height
        // come from initPopupWindow instead.
        view = LayoutInflater.from(context).inflate(R.layout.widget_park_detail_pop, null);
        initWidget(context);
        // Listeners are attached after initWidget because they bind to the views it looks up.
        initListener();
    }

    private void initWidget(Context context) {
        ivClose = view.findViewById(R.id.ivClose);
        tvName = view.findViewById(R.id.tvName);
        tvStatus = view.findViewById(R.id.tvStatus);
        ivCoupon = view.findViewById(R.id.ivCoupon);
        tvParkType = view.findViewById(R.id.tvParkType);
        tvResidue = view.findViewById(R.id.tvResidue);
        tvTotal = view.findViewById(R.id.tvTotal);
        tvNavigation = view.findViewById(R.id.tvNavigation);
        tvAddress = view.findViewById(R.id.tvAddress);

        // A horizontal layout puts the remark categories in a single row of tabs.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView lyCategories = view.findViewById(R.id.lyCategories);
        lyCategories.setLayoutManager(manager);
        categoryAdapter = new DetailRemarkCategoryAdapter();
        lyCategories.setAdapter(categoryAdapter);
        tvRemark = view.findViewById(R.id.tvRemark);
    }

    private void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivCoupon.setOnClickListener(clickListener);
        tvNavigation.setOnClickListener(clickListener);
        // catClickListener is a field initializer, which runs before the constructor body, so it
        // is already set when this line runs.
        categoryAdapter.setOnRemarkCategoryClickListener(catClickListener);
    }

    private final DetailRemarkCategoryAdapter.OnRemarkCategoryClickListener catClickListener = new DetailRemarkCategoryAdapter.OnRemarkCategoryClickListener() {
        @Override
        public void onItemlick(int position, View v) {
            // position indexes the same remarks list given to the adapter in setData; for example,
            // tapping the third tab shows the remark text of getRemarks().get(2).
            categoryAdapter.setSelectPosition(position);
            if (detailEntity != null) {
                tvRemark.setText(detailEntity.getRemarks().get(position).getRemarks());
            }
        }
    };

    /**
     * 设置popupWindow的属性
     */
    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, together with a background drawable, lets a back press or a touch
        // outside dismiss the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setData(ParkDetailEntity detailEntity) {
        // A null entity leaves the previous content and stored entity untouched.
        if (detailEntity == null) {
            return;
        }
        this.detailEntity = detailEntity;
        tvName.setText(detailEntity.getParkName());
        // Remain 0 shows the full label, 1 to 9 (or a negative count) shows the tight label, and
        // 10 or more hides the tag with INVISIBLE so the layout keeps its space; for example,
        // remain 7 takes the second branch.
        if (detailEntity.getRemain() == 0) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("车位已满");
            tvStatus.setBackgroundResource(R.drawable.bg_status_none);
            tvStatus.setTextColor(Color.parseColor("#FD3728"));
        } else if (detailEntity.getRemain() < 10) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("车位紧张");
            tvStatus.setBackgroundResource(R.drawable.bg_status_less);
            tvStatus.setTextColor(Color.parseColor("#FC7D32"));
        } else {
            tvStatus.setVisibility(View.INVISIBLE);
        }
        // Flag 0 hides the coupon icon entirely; any other value shows it.
        ivCoupon.setVisibility(detailEntity.getFlag() == 0 ? View.GONE : View.VISIBLE);
        // The park type must be a numeric string, since parseInt throws otherwise; 0 picks the
        // closed label and any other number picks the roadside label.
        tvParkType.setText(Integer.parseInt(detailEntity.getBaseParkType()) == 0 ? "封闭车场" : "路侧车场");
        tvResidue.setText(String.valueOf(detailEntity.getRemain()));
        tvTotal.setText(String.valueOf(detailEntity.getPlateNume()));
        tvAddress.setText(detailEntity.getAddress());

        categoryAdapter.setRemarks(detailEntity.getRemarks());

        // The first remark is shown to match the default tab; with no remarks, the text is cleared.
        if (detailEntity.getRemarks() != null && detailEntity.getRemarks().size() > 0) {
            tvRemark.setText(detailEntity.getRemarks().get(0).getRemarks());
        } else {
            tvRemark.setText("");
        }
    }

    public void show() {
        // BOTTOM gravity with zero offsets pins the popup to the bottom edge, and the MATCH_PARENT
        // width set earlier makes it span the window.
        showAtLocation(mAttachmentView, Gravity.BOTTOM, 0, 0);
    }
}
