/*
 * Base fragment that, in onCreate, takes the host activity as an RActivity, builds a
 * RealPersmissionHandler from that activity and this fragment, and registers with the shared
 * REventBusManager when the RBindEventBus annotation allows it. onDestroy removes that
 * registration under the same test. The permission checks required by IPermisssionHandler are
 * forwarded to the handler. System permission results are routed through EasyPermissions back into
 * this fragment's callbacks, which subclasses may override.
 */
package com.ixrazo.core.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixrazo.core.event.annotation.RBindEventBus;
import com.ixrazo.core.event.manager.REventBusManager;
import com.ixrazo.core.permission.IPermisssionHandler;
import com.ixrazo.core.permission.impl.RealPersmissionHandler;
import com.ixrazo.core.ui.activity.RActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class RFragment extends Fragment
        implements EasyPermissions.PermissionCallbacks, IPermisssionHandler {

    protected RActivity mActivity;
    protected IPermisssionHandler mPermissionHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the hosting activity is not an RActivity, so this
        // fragment can only be attached to RActivity subclasses.
        this.mActivity = (RActivity) getActivity();
        // Every check method below dereferences this handler, so none of them may be called before
        // onCreate has run.
        mPermissionHandler = new RealPersmissionHandler(mActivity, this);
        bindEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unBindEventBus();
    }

    /**
     * Registers only when the runtime class carries RBindEventBus and that annotation's unbind()
     * returns true; otherwise the fragment stays off the bus.
     */
    protected void bindEventBus() {
        if (this.getClass().isAnnotationPresent(RBindEventBus.class)
                && this.getClass().getAnnotation(RBindEventBus.class).unbind()) {
            REventBusManager.getInstance().register(this);
        }
    }

    /**
     * Uses the same condition as bindEventBus, so only fragments that were registered in onCreate
     * are unregistered here.
     */
    protected void unBindEventBus() {
        if (this.getClass().isAnnotationPresent(RBindEventBus.class)
                && this.getClass().getAnnotation(RBindEventBus.class).unbind()) {
            REventBusManager.getInstance().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions splits the results and calls onPermissionsGranted or onPermissionsDenied
        // on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Does nothing by default; subclasses override it to react to granted permissions.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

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
}
