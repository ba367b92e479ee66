package androidx.databinding;

/*
 * Stand-in for the interface the data-binding compiler generates for each app: it lists the app's
 * instance binding adapters, of which this app has none.
 */
public interface DataBindingComponent {
}
