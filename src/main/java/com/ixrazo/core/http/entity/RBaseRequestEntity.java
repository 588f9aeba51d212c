/*
 * Empty base class that declares no fields or behavior.
 */
package com.ixrazo.core.http.entity;

public class RBaseRequestEntity {
}
