/*
 * Passes every permission name from a request result to the app interface, granted or not;
 * requestCode and grantResults are not read.
 */
package io.abot.talking.activitys.simple_voice;

import io.abot.talking.XUM;

public class PermissionUtils {

    /**
     * Records every permission the system dialog answered as requested, so that a later denial
     * without rationale can be told apart as "don't ask again" (ActivityParent.isPermissionBlocked).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (String permission : permissions) {
            XUM.getInstance().getAppInterface().setRequestedPermission(permission);
        }
    }
}
