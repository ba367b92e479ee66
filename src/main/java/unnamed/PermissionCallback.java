package unnamed;

import java.util.List;

public interface PermissionCallback {

    /** The answer to a request: the granted permissions go to onGranted, any left denied to onDenied. */
    default void onResult(final PermissionRequest request, final List<String> allowed, final boolean remainRequest) {
        if (!allowed.isEmpty()) {
            onGranted(allowed, !remainRequest);
        }
        if (remainRequest) {
            onDenied(request.getDenied(), request.isDeniedForever());
        }
    }

    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean deniedForever);
}
