package com.rentenix.park;

/**
 * 构建配置（debug构建）
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.rentenix.park";
}
