/*
 * Base activity that, in onCreate, pushes itself on the activity stack, builds a permission
 * handler bound to itself, optionally registers on the event bus and applies a shared system-bar
 * style; onDestroy pops it and unregisters. Permission checks are delegated to the handler, and
 * results return through EasyPermissions into two callbacks subclasses override. Fragments added
 * through it are tracked so one can be shown while the rest are hidden.
 */
package com.ixrazo.core.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.ixrazo.core.application.RApplication;
import com.ixrazo.core.constant.RConstant;
import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.permission.IPermisssionHandler;
import com.ixrazo.core.permission.impl.RealPersmissionHandler;
import com.ixrazo.core.ui.RActivityStackManager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, IPermisssionHandler {

    protected RActivity mActivity;
    protected RApplication mApplication;
    protected ImmersionBar mImmersionBar;
    /**
     * Created in onCreate, so the check methods below may only be called after super.onCreate has
     * run.
     */
    protected IPermisssionHandler mPermissionHandler;

    /**
     * Fragments added through addFragment, in insertion order; showFragment hides all but one of
     * these.
     */
    protected ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        mApplication = RApplication.getApplicaton();

        RActivityStackManager.push(mActivity);

        // Built with the activity alone, so requests go through the activity and land in
        // onRequestPermissionsResult below.
        mPermissionHandler = new RealPersmissionHandler(mActivity);

        bindEventBus();

        initImmersionBar();
    }

    @Override
    protected void onDestroy() {

        // Undoes the push and the bus registration made in onCreate.
        RActivityStackManager.pop(mActivity);

        unBindEventBus();

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions calls onPermissionsGranted with the granted list and onPermissionsDenied
        // with the denied list, each with the original code, such as REQUEST_CODE_CAMERA (4).
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public boolean checkContactsPermission() {
        return mPermissionHandler.checkContactsPermission();
    }

    @Override
    public boolean checkPhonePermission() {
        return mPermissionHandler.checkPhonePermission();
    }

    @Override
    public boolean checkCalendarPermission() {
        return mPermissionHandler.checkCalendarPermission();
    }

    @Override
    public boolean checkCameraPermission() {
        return mPermissionHandler.checkCameraPermission();
    }

    @Override
    public boolean checkSensorsPermission() {
        return mPermissionHandler.checkSensorsPermission();
    }

    @Override
    public boolean checkStoragePermission() {
        return mPermissionHandler.checkStoragePermission();
    }

    @Override
    public boolean checkMicroPhonePermission() {
        return mPermissionHandler.checkMicroPhonePermission();
    }

    @Override
    public boolean checkSmsPermission() {
        return mPermissionHandler.checkSmsPermission();
    }

    @Override
    public boolean checkLocationPermission() {
        return mPermissionHandler.checkLocationPermission();
    }

    protected void bindEventBus() {
        // Registers only when the class carries RBindEventBus and its unbind() returns true;
        // getClass() reads the annotation from the concrete subclass.
        if (getClass().isAnnotationPresent(RBindEventBus.class) && getClass().getAnnotation(RBindEventBus.class).unbind()) {
            REventBusManager.getInstance().register(this);
        }
    }

    protected void unBindEventBus() {
        // Same test as bindEventBus, so unregister is attempted only for classes that registered.
        if (getClass().isAnnotationPresent(RBindEventBus.class) && getClass().getAnnotation(RBindEventBus.class).unbind()) {
            REventBusManager.getInstance().unregister(this);
        }
    }

    protected void addFragment(Fragment fragment, String name, int flId) {
        // A null or already added fragment is ignored and not tracked; commitAllowingStateLoss
        // lets the add proceed even after state was saved.
        if (fragment != null && !fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(flId, fragment, name).commitAllowingStateLoss();
            mFragments.add(fragment);
        }
    }

    protected void showFragment(Fragment showFragment) {
        for (Fragment fragment : mFragments) {
            if (fragment != showFragment) {
                // One transaction per hidden fragment plus one to show; showFragment need not be
                // in mFragments.
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().show(showFragment).commitAllowingStateLoss();
    }

    /**
     * 是否使用沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        // Subclasses return false to skip initImmersionBar, leaving mImmersionBar null.
        return true;
    }
    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        if (isImmersionBarEnabled()) {
            mImmersionBar = ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarColor(RConstant.colorStatusBar)
                    .statusBarDarkFont(false)
                    .navigationBarColor(RConstant.colorNavigationBar)
                    .autoNavigationBarDarkModeEnable(true,0.2f);
            // Applies the configuration; the builder calls alone change nothing.
            mImmersionBar.init();
        }
    }
}
