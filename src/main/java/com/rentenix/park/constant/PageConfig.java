package com.rentenix.park.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面配置，BaseActivity在创建时读取
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface PageConfig {
    /**
     * 是否需要登录：为true时未登录用户会被带到登录页
     */
    boolean isLogin() default false;
}
