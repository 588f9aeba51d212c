/*
 * Web page activity that finishes on every key press, then passes the event to its parent.
 */
package com.rentenix.park.ui.activity;

import android.view.KeyEvent;

public class WGZFWebActivity extends WebActivity {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        return super.onKeyDown(keyCode, event);
    }
}
