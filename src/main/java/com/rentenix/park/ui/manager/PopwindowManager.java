/*
 * Shows a dropdown list of strings under an anchor view and keeps the last shown window so
 * dismiss() can close it. showListWindow builds a 114dp-wide focusable popup that dims the
 * background, shows it below the anchor, then fills a RecyclerView through PopAdapter and
 * PopViewHolder and forwards item taps to the caller's listener. The list height is set after the
 * popup is shown and is capped at ten rows.
 */
package com.rentenix.park.ui.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentenix.park.R;
import com.ixrazo.core.util.RScreenUtil;
import com.ixrazo.ui_core.view.RCustomPopWindow;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * popwindow管理类
 */
public class PopwindowManager {
    private RCustomPopWindow mPopWindow;

    /**
     * 首页显示popwindow
     */
    public void showListWindow(View dropView, List<String> bean, OnItemClickListener onItemClickListener) {
        View popView = LayoutInflater.from(dropView.getContext()).inflate(R.layout.pop_home_list, null);
        RCustomPopWindow popWindow = new RCustomPopWindow.PopupWindowBuilder(dropView.getContext())
                .size(RScreenUtil.dip2px(dropView.getContext(), 114), WindowManager.LayoutParams.WRAP_CONTENT)
                .setView(popView)//显示的布局，还可以通过设置一个View
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow以外触摸dissmiss
                .enableBackgroundDark(true)//是否背景变暗
                .create();
        popWindow.showAsDropDown(dropView);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);
        PopAdapter popAdapter = new PopAdapter();
        recyclerView.setAdapter(popAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(dropView.getContext()));
        popAdapter.setNewInstance(bean);
        popAdapter.setOnItemClickListener(onItemClickListener);
        // Only this method assigns mPopWindow, and each call overwrites it, so dismiss() needs a
        // prior show and closes only the latest window.
        mPopWindow = popWindow;
        //设置高度
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Each row is budgeted 41dp, so the height is 41dp times the item count up to ten rows and
        // 410dp beyond that; for example, 3 items give 123dp, 15 items give 410dp with scrolling,
        // and an empty list gives 0.
        if (bean.size() > 10) {
            layoutParams.height = DensityUtil.dp2px(410);
        } else {
            layoutParams.height = DensityUtil.dp2px(41 * bean.size());
        }
        recyclerView.setLayoutParams(layoutParams);
    }

    public void dismiss(){
        mPopWindow.dissmiss();
    }

    /**
     * Binds each string to the row's TextView from item_home_pop.
     */
    class PopAdapter extends BaseQuickAdapter<String, PopViewHolder> {

        public PopAdapter() {
            super(R.layout.item_home_pop);
        }

        @Override
        protected void convert(PopViewHolder holder, String item) {
            holder.tvItem.setText(item);
        }
    }

    /**
     * Looks up tv_item once per row view so convert does not repeat findViewById.
     */
    static class PopViewHolder extends BaseViewHolder {

        TextView tvItem;

        public PopViewHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
        }
    }
}
