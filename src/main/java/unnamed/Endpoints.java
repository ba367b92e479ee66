package unnamed;

/**
 * Paths on the app's server (relative to {@link ApiUrls#getBaseUrl()}).
 */
public class Endpoints {

    /** Web pages (the VIP paywall page is below it). */
    public static final String PREFIX = "h5/";

    public static final String PREFIX_VIP = "tool-vip-service/api/vip/getVipInfo";

    public static final String VIP_PATH = "tool-vip-service/api/vip/getVipStatus";
}
