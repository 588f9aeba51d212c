/*
 * Constant groups of Android runtime permission names, one array per feature, so a caller can
 * check or request related permissions together. Each array lists the permissions that make up one
 * group.
 */
package com.ixrazo.core.permission;

import android.Manifest;

/**
 * 危险权限分组，RealPersmissionHandler按组检查和申请
 */
public class PermissionDictionary {

    /**
     * Holds three permissions, so a request for this group asks for reading and writing contacts
     * as well as accounts.
     */
    public static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};

    public static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};

    public static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] SENSORS = {Manifest.permission.BODY_SENSORS};

    /**
     * Holds both read and write, so one request for this group covers both kinds of access.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};

    public static final String[] SMS = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

    /**
     * Holds both fine and coarse location, so a check passes only when both are granted, if every
     * entry is checked.
     */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
