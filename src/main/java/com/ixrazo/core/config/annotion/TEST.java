/*
 * Field annotation holding the value ConfigUtil returns when the class's environment is TEST.
 */
package com.ixrazo.core.config.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface TEST {
    String value();
}
