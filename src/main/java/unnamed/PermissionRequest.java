package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The outcome of one permission request: the permissions left denied, and whether the system will no longer ask. */
public class PermissionRequest {
    private final List<String> denied = new ArrayList<>();
    private boolean deniedForever;

    void deny(String permission, boolean forever) {
        denied.add(permission);
        deniedForever |= forever;
    }

    public List<String> getDenied() {
        return denied;
    }

    public boolean isDeniedForever() {
        return deniedForever;
    }
}
