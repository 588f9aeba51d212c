/*
 * Common Serializable base type for view objects, with no members.
 */
package com.ixrazo.core.ui.vo;

import java.io.Serializable;

public abstract class RBaseVo implements Serializable {}
