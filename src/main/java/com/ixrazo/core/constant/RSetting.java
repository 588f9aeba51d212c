/*
 * Static setters that overwrite global fields read by RLogUtil, RSharedPreferUtil and RConstant;
 * changes affect only reads made after the call.
 */
package com.ixrazo.core.constant;

import com.ixrazo.core.util.RLogUtil;
import com.ixrazo.core.util.RSharedPreferUtil;

public class RSetting {

    public static void setLogTag(String tagName){
        RLogUtil.TAG = tagName;
    }

    public static void setSharePreferenceName(String tagName){
        RSharedPreferUtil.TAG_SHARE = tagName;
    }

    public static void setDebug(boolean debug){
        RConstant.DEBUG = debug;
    }

}
