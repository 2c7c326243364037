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

public class PermissionRequest {
    private final Activity host;
    private final List<String> asked = new ArrayList<>();
    private DialogType dialogType;
    private Class<? extends Activity> lack;
    private boolean repeat, tip, repeated;
    private PermissionCallback granted, denied;

    public PermissionRequest(Activity a) { host = a; }
    public void dialogType(DialogType t) { dialogType = t; }
    public void lackPermissionActivity(Class<? extends Activity> c) { lack = c; }

    public void permissions(String... names) {
        asked.clear();
        for (String p : names) if (p != null && !p.trim().isEmpty()) asked.add(p);
    }

    public void repeatRequest(boolean r) { repeat = r; }
    public void showTip(boolean t) { tip = t; }
    public void onGranted(PermissionCallback c) { granted = c; }
    public void onDenied(PermissionCallback c) { denied = c; }

    public void request() { step(null, new String[0], new int[0]); }

    private boolean step(Headless f, String[] p, int[] r) {
        List<String> ok = new ArrayList<>(), no = new ArrayList<>();
        for (int i = 0; i < r.length; i++) if (r[i] == PERMISSION_GRANTED) ok.add(p[i]);
        for (String s : asked) if (!ok.contains(s) && ContextCompat.checkSelfPermission(host, s) != PERMISSION_GRANTED) no.add(s);
        if (no.isEmpty()) {
            if (granted != null) granted.onResult(asked);
            return true;
        }
        if (f != null && (!repeat || repeated)) {
            if (tip) Toast.makeText(host, no.toString(), Toast.LENGTH_LONG).show();
            if (dialogType == DialogType.MAIN_DIALOG && lack != null) host.startActivity(new Intent(host, lack));
            if (denied != null) denied.onResult(no);
            return true;
        }
        repeated = f != null;
        if (f == null) {
            f = new Headless();
            f.req = this;
            ((FragmentActivity) host).getSupportFragmentManager().beginTransaction().add(f, null).commitNow();
        }
        f.requestPermissions(no.toArray(new String[0]), 1);
        return false;
    }

    public static class Headless extends Fragment {
        PermissionRequest req;

        @Override
        public void onRequestPermissionsResult(int code, String[] p, int[] r) {
            if (req == null || req.step(this, p, r))
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
