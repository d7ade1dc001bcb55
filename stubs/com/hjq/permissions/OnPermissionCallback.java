// Stands in for com.hjq.permissions.OnPermissionCallback of the XXPermissions library (no Maven
// registry serves it): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called with the permissions that were granted; allGranted tells whether every requested
     * permission is among them.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions that were refused; doNotAskAgain is true when at least one of
     * them can no longer be asked for and has to be allowed in the system settings.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
