package unnamed;

/**
 * This device's id.
 */
public class DeviceInfo {

    private final String id;

    public DeviceInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
