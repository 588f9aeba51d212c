package com.rentenix.park.util;

import com.ixrazo.core.util.RToastUtil;

/**
 * 吐司提示：与 RToastUtil 同一套方法（showToastShort、showToastLong、showToast），直接沿用它的实现
 */
public class ToastUtil extends RToastUtil {
}
