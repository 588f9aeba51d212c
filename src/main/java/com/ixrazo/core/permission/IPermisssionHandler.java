/*
 * Declares nine boolean checks, one per permission group; the implementation shown returns true
 * when granted and otherwise starts a request.
 */
package com.ixrazo.core.permission;

public interface IPermisssionHandler {
    boolean checkContactsPermission();

    boolean checkPhonePermission();

    boolean checkCalendarPermission();

    boolean checkCameraPermission();

    boolean checkSensorsPermission();

    boolean checkStoragePermission();

    boolean checkMicroPhonePermission();

    boolean checkSmsPermission();

    boolean checkLocationPermission();
}
