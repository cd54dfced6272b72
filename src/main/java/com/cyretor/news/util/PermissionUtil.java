/*
 * Checks Android runtime permissions, either one permission against the context's current grant
 * state or a whole result array from a permission request.
 */
package com.cyretor.news.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static boolean lacksPermission(Context context, String permission) {
        // checkSelfPermission returns only granted or denied, so this is true exactly when the
        // permission is not granted.
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    public static boolean hasAllPermissionsGranted(int[] grantResults) {
        // Stops at the first denial. An empty array returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

}
