package unnamed;

import java.util.List;

public interface PermissionCallback {

    void onResult(final PermissionRequest request, final List<String> allowed, final boolean remainRequest);
}
