package unnamed;

/** {@link AdListener} under the name the Baidu, splash and interstitial adapters use. */
public interface AdCallback extends AdListener {
}
