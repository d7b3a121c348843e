/*
 * Built with with() and the setters, then check. Permissions already granted go straight to
 * onPermissionGranted. Missing ones are requested from the activity, and the answer arrives later
 * through the static onRequestPermissionsResult. The static pending field links the two steps and
 * holds one request at a time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks runtime permissions and asks for the missing ones. The activity forwards its
 * onRequestPermissionsResult to the static method of the same name, which answers the pending
 * request.
 */
public class PermissionRequest {

    public static final int REQUEST_CODE = 100;

    private static PermissionRequest pending;

    private final Context context;
    private PermissionCallback listener;
    private String rationaleMessage;
    private String[] permissions;

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest setListener(PermissionCallback listener) {
        this.listener = listener;
        return this;
    }

    public PermissionRequest setRationaleMessage(String rationaleMessage) {
        this.rationaleMessage = rationaleMessage;
        return this;
    }

    public PermissionRequest setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void check() {
        List<String> missing = new ArrayList<>();
        // Permissions must be set before check; only those not yet granted are requested.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
        } else if (context instanceof Activity) {
            pending = this;
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        } else {
            deny(missing);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes belong to other callers and are ignored.
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionRequest request = pending;
        // Cleared first, so a listener can start a new check from its callback.
        pending = null;
        List<String> denied = new ArrayList<>();
        // The results run parallel to the names: asking for CAMERA and RECORD_AUDIO and getting
        // [GRANTED, DENIED] leaves denied as [RECORD_AUDIO].
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // Empty arrays mean the request was interrupted: nothing was granted.
        if (permissions.length == 0) {
            // Lists every permission given to setPermissions, including any that were already
            // granted before asking.
            denied.addAll(Arrays.asList(request.permissions));
        }
        if (denied.isEmpty()) {
            request.listener.onPermissionGranted();
        } else {
            request.deny(denied);
        }
    }

    private void deny(List<String> denied) {
        // A toast appears only when a rationale was set; the listener is called either way.
        if (rationaleMessage != null) {
            Toast.makeText(context, rationaleMessage, Toast.LENGTH_SHORT).show();
        }
        listener.onPermissionDenied(denied);
    }
}
