/*
 * Declares an empty class with no fields or methods.
 */
package com.rentenix.park.ui.controller;

public class SettingController {

}
