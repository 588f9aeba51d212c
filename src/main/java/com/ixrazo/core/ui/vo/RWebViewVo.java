/*
 * Serializable value object holding a page title, URL and isBackNative flag.
 */
package com.ixrazo.core.ui.vo;

public class RWebViewVo extends RBaseVo {

    public String title;
    public String url;
    public boolean isBackNative;

}
