package unnamed;

/** {@link AdRenderContext} of the ad framework's own ads (the ad is its position id), under the name the ad manager uses. */
public class NativeAdData extends AdRenderContext<String> {
    public NativeAdData(String positionId, String title, String description, String buttonText, Runnable onClick, Runnable onClose) {
        super(positionId, title, description, buttonText, onClick, onClose);
    }
}
