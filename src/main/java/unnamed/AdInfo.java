package unnamed;

/** What the ad framework tells about a loaded ad. */
public class AdInfo {
    private final String adPositionId;

    public AdInfo(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }
}
