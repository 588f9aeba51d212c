/*
 * Three environments, each matched by the field annotation of the same name.
 */
package com.ixrazo.core.config;

/**网络环境
 *
 */
public enum HostEnvironment {
    SC,
    PRE,
    TEST
}
