/*
 * Asks the system for whichever configured permissions are still missing and reports the outcome
 * through onGranted or onDenied. request() runs step once with empty results. If anything is
 * missing, step attaches a RequestFragment that shows the system dialog, and each result the
 * fragment receives goes back into step. step returns true when the request is over, which makes
 * the fragment remove itself. With repeatRequest set, the first denial is asked once more before
 * onDenied runs.
 */
package shared.kit.permission.request;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import shared.kit.permission.callback.PermissionCallback;
import shared.kit.permission.type.DialogType;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * 权限申请：缺少的权限交给系统申请，结果回调 onGranted / onDenied
 */
public class PermissionRequest {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private DialogType dialogType;
    private Class<? extends Activity> lackPermissionActivity;
    private boolean repeatRequest;
    private boolean showTip;
    /**
     * Set true when a result triggers the second ask, so the next denial goes to onDenied.
     */
    private boolean repeated;
    private PermissionCallback onGranted;
    private PermissionCallback onDenied;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void dialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public void lackPermissionActivity(Class<? extends Activity> lackPermissionActivity) {
        this.lackPermissionActivity = lackPermissionActivity;
    }

    /**
     * 空的名称不是权限（系统也不接受），跳过
     */
    public void permissions(String... names) {
        // Each call replaces the list: permissions("", CAMERA) keeps only CAMERA, so only CAMERA
        // is asked for and reported.
        permissions.clear();
        for (String name : names) {
            if (name != null && !name.trim().isEmpty()) permissions.add(name);
        }
    }

    public void repeatRequest(boolean repeatRequest) {
        this.repeatRequest = repeatRequest;
    }

    public void showTip(boolean showTip) {
        this.showTip = showTip;
    }

    public void onGranted(PermissionCallback callback) {
        onGranted = callback;
    }

    public void onDenied(PermissionCallback callback) {
        onDenied = callback;
    }

    public void request() {
        step(null, new String[0], new int[0]);
    }

    /**
     * 处理一次结果，返回申请是否结束
     */
    private boolean step(RequestFragment fragment, String[] asked, int[] results) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        // asked and results are parallel arrays; a permission granted in this result counts as
        // granted without consulting checkSelfPermission.
        for (int i = 0; i < results.length; i++) {
            if (results[i] == PERMISSION_GRANTED) granted.add(asked[i]);
        }
        // missing is rebuilt from the whole configured list each time, not just this result; on
        // the first call both arrays are empty and only checkSelfPermission decides.
        for (String permission : permissions) {
            if (!granted.contains(permission) && ContextCompat.checkSelfPermission(activity, permission) != PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // onGranted always gets the full configured list, while onDenied gets only the missing
            // ones.
            if (onGranted != null) onGranted.onResult(permissions);
            return true;
        }
        // The deny path needs a real result: with repeatRequest off any denial ends here, with it
        // on only the answer to the second ask does.
        if (fragment != null && (!repeatRequest || repeated)) {
            if (showTip) Toast.makeText(activity, missing.toString(), Toast.LENGTH_LONG).show();
            if (dialogType == DialogType.MAIN_DIALOG && lackPermissionActivity != null) {
                activity.startActivity(new Intent(activity, lackPermissionActivity));
            }
            if (onDenied != null) onDenied.onResult(missing);
            return true;
        }
        // Stays false on the first call; on the first result with repeatRequest on, it marks the
        // repeat and re-asks the missing permissions through the same fragment.
        repeated = fragment != null;
        if (fragment == null) {
            // commitNow attaches the fragment synchronously, because requestPermissions on a
            // fragment that is not yet added fails.
            fragment = new RequestFragment();
            fragment.request = this;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        }
        // Returning false keeps the fragment alive to receive this answer.
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
        return false;
    }

    /**
     * 无界面的 Fragment，接收系统的申请结果
     */
    public static class RequestFragment extends Fragment {
        /**
         * Set only by step; a RequestFragment made any other way has it null and just removes
         * itself on a result.
         */
        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            if (request == null || request.step(this, permissions, results)) {
                // commitAllowingStateLoss lets the removal go through even if the host has already
                // saved its state when the result arrives.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
