/*
 * The title defaults to the storage-permission string. Because the dialog is not cancelable, back
 * presses and outside touches do not close it, so Confirm or Cancel is the only way out.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.meldaria.gtsenthra.R;

/** Explains a permission before it is asked for: a title and Confirm / Cancel, each reported to the listener, then closing it. */
public class PermissionDialog extends BaseDialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final String title;
    /**
     * May stay null; both buttons then just close the dialog.
     */
    private Listener listener;

    public PermissionDialog(Activity activity) {
        this(activity, activity.getString(R.string.permission_dialog_storage_title));
    }

    public PermissionDialog(Activity activity, String title) {
        super(activity, R.layout.dialog_permission);
        this.title = title;
        setCancelable(false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_permission_title)).setText(title);
        findViewById(R.id.tv_permission_ok).setOnClickListener(v -> {
            // Reports before dismissing, so the listener runs while the dialog is still showing.
            if (listener != null) listener.onConfirm();
            dismiss();
        });
        findViewById(R.id.tv_permission_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });
    }
}
