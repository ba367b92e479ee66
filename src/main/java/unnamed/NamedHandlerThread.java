package unnamed;

import android.os.HandlerThread;

/**
 * A HandlerThread named by its owner and its purpose.
 */
public class NamedHandlerThread extends HandlerThread {

    public NamedHandlerThread(String owner, String purpose) {
        super(owner + purpose);
    }
}
