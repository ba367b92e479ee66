package unnamed;

/** {@link AdConfig} under the name the ad controller uses. */
public class AdConfig2 extends AdConfig {
}
