/*
 * Reads environment-specific strings from a class by reflection: the class's @Config annotation
 * picks the environment, and getConfig returns the value of the matching PRE, TEST or SC
 * annotation on the named field. For example, a class with @Config(environment = TEST) and a field
 * url marked @TEST("a") yields "a" for getConfig(clazz, "url").
 */
package com.ixrazo.core.config;

import com.ixrazo.core.config.annotion.Config;
import com.ixrazo.core.config.annotion.PRE;
import com.ixrazo.core.config.annotion.SC;
import com.ixrazo.core.config.annotion.TEST;

public class ConfigUtil {
    public static HostEnvironment getEnvironment(Class clazz) {
        Config config = (Config) clazz.getAnnotation(Config.class);
        return config.environment();
    }

    /**
     * 按类上配置的环境，读取字段上对应环境注解的值
     */
    public static String getConfig(Class clazz, String fieldName) {
        HostEnvironment environment = getEnvironment(clazz);
        String value = null;
        try {
            if (environment == HostEnvironment.PRE) {
                // getDeclaredField only finds fields declared on clazz itself, not inherited ones.
                PRE pre = clazz.getDeclaredField(fieldName).getAnnotation(PRE.class);
                value = pre.value();
            } else if (environment == HostEnvironment.TEST) {
                TEST test = clazz.getDeclaredField(fieldName).getAnnotation(TEST.class);
                value = test.value();
            } else {
                SC sc = clazz.getDeclaredField(fieldName).getAnnotation(SC.class);
                value = sc.value();
            }

        } catch (NoSuchFieldException e) {
            // A field name that does not exist prints the stack trace and returns null.
            e.printStackTrace();
            return null;
        }
        return value;
    }


}
