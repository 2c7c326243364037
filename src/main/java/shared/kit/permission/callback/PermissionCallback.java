/*
 * A single-method callback that receives a list of permission name strings.
 */
package shared.kit.permission.callback;

import java.util.List;

public interface PermissionCallback {
    void onResult(List<String> permissions);
}
