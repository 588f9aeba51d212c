/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixrazo.core.ui;

public class RPageManager {

}
