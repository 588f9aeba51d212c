package com.ixrazo.core.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 判断此activity是否需要注册EventBus
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RBindEventBus {
    /**取消注册事件，默认true*/
    boolean unbind() default true;
}
