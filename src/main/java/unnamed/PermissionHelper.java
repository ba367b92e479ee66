/*
 * with wraps an activity and setPermissions names the permissions. setCallback registers a
 * one-shot result launcher and starts the request immediately, so setPermissions must come first.
 * On the answer each permission is checked again: granted ones go to the allowed list, and the
 * rest are recorded as denied in a PermissionRequest.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions through the activity's result registry; setting the callback starts the
 * request, and the answer comes to the callback's onResult.
 */
public class PermissionHelper {
    private final FragmentActivity activity;
    private List<String> permissions = new ArrayList<>();

    private PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(FragmentActivity activity) {
        return new PermissionHelper(activity);
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setCallback(PermissionCallback callback) {
        // A one-element array lets the result lambda reach its own launcher and unregister it.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering on the registry directly needs no lifecycle owner, so this works after the
        // activity has started. The identity hash gives each helper its own key.
        launcher[0] = activity.getActivityResultRegistry().register("permissions@" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    PermissionRequest request = new PermissionRequest();
                    List<String> allowed = new ArrayList<>();
                    for (String permission : permissions) {
                        if (isGranted(activity, permission)) {
                            allowed.add(permission);
                        } else {
                            // The flag is true when no rationale should be shown, which after a
                            // denial usually means the user chose not to be asked again.
                            request.deny(permission, !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
                        }
                    }
                    // The last argument is true when any permission was denied.
                    callback.onResult(request, allowed, !request.getDenied().isEmpty());
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }
}
