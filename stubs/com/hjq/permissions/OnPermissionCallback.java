// Stand-in for XXPermissions (com.hjq.permissions): no registry serves it.
package com.hjq.permissions;

import java.util.List;

/**
 * 权限申请结果
 */
public interface OnPermissionCallback {

    /**
     * @param permissions 已授予的权限
     * @param all         是否全部授予
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions 被拒绝的权限
     * @param never       是否被永久拒绝
     */
    void onDenied(List<String> permissions, boolean never);
}
