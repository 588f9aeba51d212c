/*
 * Gives each subclass the layout named by initLayout, inflates it and binds ButterKnife views to
 * it in onCreateView, then calls initData once the view exists. The binding is released when the
 * view is destroyed. A subclass that overrides onViewCreated and calls super first has initData
 * run before its own code.
 */
package com.rentenix.park.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.ui.fragment.RFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment基类：加载布局并绑定控件，视图创建后初始化数据
 */
public abstract class BaseFragment extends RFragment {

    private Unbinder mUnbinder;

    public abstract int initLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initLayout(), container, false);
        // The Unbinder is kept so onDestroyView can release these view references.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned the view, so getView() and the bound views can
        // be used inside initData.
        initData();
    }

    public void initData() {
    }

    /**
     * 默认不处理；@RBindEventBus的Fragment即使自己没有订阅方法也能注册
     */
    @Subscribe
    public void onMessageEvent(REventAction action) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is cleared after unbinding, so a second onDestroyView does not unbind the same
        // binding again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
