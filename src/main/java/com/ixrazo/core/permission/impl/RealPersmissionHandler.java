/*
 * Implements every permission check the same way: look up the group's permission array, ask
 * EasyPermissions whether each one is held using the activity as context, and if not, start a
 * request and return false. The request goes through the fragment when one was given, otherwise
 * through the activity, so the result reaches that host's onRequestPermissionsResult. Each group
 * has its own request code so the granted and denied callbacks can tell the requests apart.
 */
package com.ixrazo.core.permission.impl;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ixrazo.core.permission.IPermisssionHandler;
import com.ixrazo.core.permission.PermissionDictionary;

import pub.devrel.easypermissions.EasyPermissions;

public class RealPersmissionHandler implements IPermisssionHandler {
    /**
     * Context for every hasPermissions call, and the request host whenever mFragment is null.
     */
    private Activity mActivity;
    /**
     * Stays null with the single-argument constructor, which sends every request through the
     * activity.
     */
    private Fragment mFragment;

    public RealPersmissionHandler(Activity activity) {
        mActivity = activity;
    }

    /**
     * Use this form from a fragment so the system delivers the permission result to the fragment
     * rather than the activity.
     */
    public RealPersmissionHandler(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    @Override
    public boolean checkContactsPermission() {
        String[] perms = PermissionDictionary.CONTACTS;
        // hasPermissions is true only when every string in the array is granted, so one missing
        // permission triggers a request for the whole group.
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            if (mFragment == null) {
                // The second argument is the rationale EasyPermissions can show before asking;
                // REQUEST_CODE_CONTACTS (1) comes back as requestCode in the callbacks.
                EasyPermissions.requestPermissions(mActivity, "需要获取您的联系人权限", REQUEST_CODE_CONTACTS, perms);
            } else {
                EasyPermissions.requestPermissions(mFragment, "需要获取您的联系人权限", REQUEST_CODE_CONTACTS, perms);
            }
            // False means not granted yet and a request has been started; the caller should
            // continue in onPermissionsGranted or onPermissionsDenied.
            return false;
        } else {
            // Already granted: no dialog appears and the caller can proceed at once.
            return true;
        }
    }

    @Override
    public boolean checkPhonePermission() {
        String[] perms = PermissionDictionary.PHONE;
        // Same flow as checkContactsPermission with the phone array and code 2; each method below
        // differs only in array, rationale and code.
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            if (mFragment == null) {
                EasyPermissions.requestPermissions(mActivity, "需要获取您的电话权限", REQUEST_CODE_PHONE, perms);
            } else {
                EasyPermissions.requestPermissions(mFragment, "需要获取您的电话权限", REQUEST_CODE_PHONE, perms);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checkCalendarPermission() {
        String[] perms = PermissionDictionary.CALENDAR;
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            if (mFragment == null) {
                EasyPermissions.requestPermissions(mActivity, "需要获取您的日历权限", REQUEST_CODE_CALENDAR, perms);
            } else {
                EasyPermissions.requestPermissions(mFragment, "需要获取您的日历权限", REQUEST_CODE_CALENDAR, perms);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checkCameraPermission() {
        String[] perms = PermissionDictionary.CAMERA;
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            if (mFragment == null) {
                EasyPermissions.requestPermissions(mActivity, "需要获取您的相机权限", REQUEST_CODE_CAMERA, perms);
            } else {
                EasyPermissions.requestPermissions(mFragment, "需要获取您的相机权限", REQUEST_CODE_CAMERA, perms);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checkSensorsPermission() {
        String[] perms = PermissionDictionary.SENSORS;
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            if (mFragment == null) {
                EasyPermissions.requestPermissions(mActivity, "需要获取您的传感器权限", REQUEST_CODE_SENSORS, perms);
            } else {
                EasyPermissions.requestPermissions(mFragment, "需要获取您的传感器权限", REQUEST_CODE_SENSORS, perms);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checkStoragePermission() {
        String[] perms = PermissionDictionary.STORAGE;
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            if (mFragment == null) {
                EasyPermissions.requestPermissions(mActivity, "需要获取您的存储权限", REQUEST_CODE_STORAGE, perms);
            } else {
                EasyPermissions.requestPermissions(mFragment, "需要获取您的存储权限", REQUEST_CODE_STORAGE, perms);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checkMicroPhonePermission() {
        String[] perms = PermissionDictionary.MICROPHONE;
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            if (mFragment == null) {
                EasyPermissions.requestPermissions(mActivity, "需要获取您的麦克风权限", REQUEST_CODE_MICROPHONE, perms);
            } else {
                EasyPermissions.requestPermissions(mFragment, "需要获取您的麦克风权限", REQUEST_CODE_MICROPHONE, perms);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checkSmsPermission() {
        String[] perms = PermissionDictionary.SMS;
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            if (mFragment == null) {
                EasyPermissions.requestPermissions(mActivity, "需要获取您的短信权限", REQUEST_CODE_SMS, perms);
            } else {
                EasyPermissions.requestPermissions(mFragment, "需要获取您的短信权限", REQUEST_CODE_SMS, perms);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean checkLocationPermission() {
        String[] perms = PermissionDictionary.LOCATION;
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            if (mFragment == null) {
                EasyPermissions.requestPermissions(mActivity, "需要获取您的位置权限", REQUEST_CODE_LOCATION, perms);
            } else {
                // With a fragment host, the fragment receives the result and must itself forward
                // it to EasyPermissions for the callbacks to fire.
                EasyPermissions.requestPermissions(mFragment, "需要获取您的位置权限", REQUEST_CODE_LOCATION, perms);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Codes 1 to 9, one per group and all distinct; each byte widens to int when passed to
     * requestPermissions, and listeners compare the returned requestCode against these fields to
     * know which check asked.
     */
    public static byte REQUEST_CODE_CONTACTS = 0x01;       //联系人权限请求码
    public static byte REQUEST_CODE_PHONE = 0x02;          //电话权限请求码
    public static byte REQUEST_CODE_CALENDAR = 0x03;       //日历权限请求码
    public static byte REQUEST_CODE_CAMERA = 0x04;         //相机权限请求码
    public static byte REQUEST_CODE_SENSORS = 0x05;        //传感器权限请求码
    public static byte REQUEST_CODE_STORAGE = 0x06;        //存储权限请求码
    public static byte REQUEST_CODE_MICROPHONE = 0x07;     //麦克风权限请求码
    public static byte REQUEST_CODE_SMS = 0x08;            //短信权限请求码
    /**
     * A new group needs a new distinct value, or its callback would be mistaken for another
     * group's.
     */
    public static byte REQUEST_CODE_LOCATION = 0x09;       //位置信息权限请求码
}
