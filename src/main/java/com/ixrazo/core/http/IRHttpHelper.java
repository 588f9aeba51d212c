/*
 * Empty interface that declares no methods.
 */
package com.ixrazo.core.http;

public interface IRHttpHelper {
}
