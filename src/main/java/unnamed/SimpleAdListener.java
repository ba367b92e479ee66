package unnamed;

/** {@link AdEventListener} under the name the splash view and the shortcut view model use. */
public class SimpleAdListener extends AdEventListener {
}
