package unnamed;

/**
 * Stand-in for the third-party SDK's start configuration (not the real SDK): plain settings.
 */
public class SdkConfig {

    public boolean debug;
    public String channel;
    public boolean autoInit;
    public boolean multiProcess;
    public DeviceIdSupplier deviceIdSupplier;
    public EncodedIdSupplier encodedIdSupplier;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAutoInit(boolean autoInit) {
        this.autoInit = autoInit;
    }

    public void setMultiProcess(boolean multiProcess) {
        this.multiProcess = multiProcess;
    }

    public void setDeviceIdSupplier(DeviceIdSupplier deviceIdSupplier) {
        this.deviceIdSupplier = deviceIdSupplier;
    }

    public void setEncodedIdSupplier(EncodedIdSupplier encodedIdSupplier) {
        this.encodedIdSupplier = encodedIdSupplier;
    }
}
