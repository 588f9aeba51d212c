/*
 * Base for app activities. onCreate runs a login check through a task manager and only then calls
 * init, which sets the layout, binds annotated views and calls the subclass's initData. Pages
 * marked with PageConfig isLogin go to the login screen and close when no user is logged in.
 * onDestroy releases the view binding that init created.
 */
package com.rentenix.park.ui.activity.base;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrazo.core.event.action.REventAction;
import com.ixrazo.core.task.ValidTaskIntercept;
import com.ixrazo.core.task.ValidTaskManager;
import com.ixrazo.core.ui.activity.RActivity;
import com.ixrazo.core.util.RKeyBoardUtil;
import com.rentenix.park.constant.PageConfig;
import com.rentenix.park.ui.controller.UserController;
import com.rentenix.park.ui.manager.IntentManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类：加载布局、绑定控件、初始化数据；@PageConfig(isLogin = true)的页面未登录时转到登录页
 */
public abstract class BaseActivity extends RActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 登录校验通过才初始化页面；任务用完即清除，单例不持有本页面
        ValidTaskManager.getInstance(getApplicationContext())
                .addIntercept(new LoginIntercept())
                .addTask(new ValidTaskManager.OnTask() {
                    @Override
                    public void doTask(Context context) {
                        init();
                    }
                })
                .call();
        ValidTaskManager.getInstance(getApplicationContext()).clear();
    }

    protected void init() {
        setContentView(initLyaout());
        // Binding comes after setContentView so the annotated views exist. It comes before
        // initData so subclasses can use their bound fields there.
        mUnbinder = ButterKnife.bind(this);
        initData();
    }

    protected abstract int initLyaout();

    /**
     * Empty hook for subclasses, called once the layout is set and the views are bound.
     */
    protected void initData() {
    }

    protected void hideSoftKeyboard() {
        RKeyBoardUtil.hideIME(this);
    }

    /**
     * 默认不处理；@RBindEventBus的页面即使自己没有订阅方法也能注册
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(REventAction action) {
    }

    @Override
    protected void onDestroy() {
        // mUnbinder is null when init never ran, for example after the login redirect finished the
        // page.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 页面要求登录而用户未登录时，打开登录页并关闭本页
     */
    private class LoginIntercept implements ValidTaskIntercept {
        @Override
        public boolean interceptCheck(Context context) {
            // The annotation is looked up on the runtime class, so the concrete activity's own
            // PageConfig decides. A class without PageConfig needs no login.
            PageConfig config = BaseActivity.this.getClass().getAnnotation(PageConfig.class);
            if (config == null || !config.isLogin() || UserController.isLogin()) {
                return true;
            }
            IntentManager.intentToLoginActivity(BaseActivity.this);
            finish();
            return false;
        }
    }
}
