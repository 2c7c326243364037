/*
 * Entry point that returns a new PermissionRequest bound to the given activity on every call.
 */
package shared.kit.permission;

import android.app.Activity;

import shared.kit.permission.request.PermissionRequest;

public class PermissionManager {

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }
}
