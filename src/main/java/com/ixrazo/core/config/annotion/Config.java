/*
 * Class-level annotation, kept at runtime so ConfigUtil can read which environment a config class
 * uses.
 */
package com.ixrazo.core.config.annotion;

import com.ixrazo.core.config.HostEnvironment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Config {
    // Required, with no default, so every annotated class must name an environment.
    HostEnvironment environment();
}
