package unnamed;

/** {@link AdEventListener} under the name the web page, the ad manager and the dialogs use. */
public class AdListener2 extends AdEventListener {
}
