package unnamed;

/**
 * A loaded native ad as a render sees it: the network's ad object, its texts, and the click and close
 * actions the render wires to its views. Also named NativeAdData.
 */
public class AdRenderContext<T> {
    private final T ad;
    private final String title;
    private final String description;
    private final String buttonText;
    private final Runnable onClick;
    private final Runnable onClose;

    public AdRenderContext(T ad, String title, String description, String buttonText, Runnable onClick, Runnable onClose) {
        this.ad = ad;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.onClick = onClick;
        this.onClose = onClose;
    }

    public T getAd() {
        return ad;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void click() {
        onClick.run();
    }

    public void close() {
        onClose.run();
    }
}
