/*
 * Declares a PopupWindow subclass that adds no behaviour of its own.
 */
package com.rentenix.park.ui.view;

import android.widget.PopupWindow;

public class ParkDetailPop extends PopupWindow {
}
