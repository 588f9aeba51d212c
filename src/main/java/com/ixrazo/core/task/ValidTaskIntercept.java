/*
 * One condition ValidTaskManager checks; returning false stops its pending task.
 */
package com.ixrazo.core.task;

import android.content.Context;

public interface ValidTaskIntercept {
    boolean interceptCheck(Context context);
}
