/*
 * start sets a 3-second timeout on the main thread and initializes the device-id SDK. 200 ms later
 * it requests an id, and also a second id when ConsentChecker.isSupported. Each answer calls
 * decide. decide waits until every requested answer has arrived, then cancels the timeout and
 * reports the chosen id, or error -1 if it is empty. If the timeout fires first, it reports error
 * 500 and clears the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OaidFetcher {
    public Callback callback;
    /**
     * decide returns early while this still equals PENDING_ID.
     */
    public String currentId = StringDecoder.decode("");
    public static final String PENDING_ID = StringDecoder.decode("");

    public boolean useFallback = false;

    public String fallbackId = StringDecoder.decode("");

    public Handler handler;
    public Runnable pendingTask;

    public OaidFetcher(Callback callback) {
        this.callback = callback;
    }

    /**
     * The callback is cleared after error 500, so a late decide finds it null and reports nothing.
     */
    private void onTimeout() {
        if (callback == null) {
            return;
        }
        callback.onError(500);
        StringDecoder.decode("");
        callback = null;
    }

    public void start(Context context, String mediaId) {
        handler = new Handler(Looper.getMainLooper());
        pendingTask = this::onTimeout;
        handler.postDelayed(pendingTask, 3000);
        Main.init(context, mediaId);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        MainThreadUtils.runDelayed(() -> {
            currentId = StringDecoder.decode("");
            fallbackId = StringDecoder.decode("");

            // Set before either request starts, so decide knows whether it must also wait for the
            // second id.
            if (ConsentChecker.isSupported()) {
                useFallback = true;
                Main.getHMSOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String oaid) {
                        fallbackId = oaid;
                        decide();
                    }
                });
            } else {
                useFallback = false;
            }

            Main.getOpenAnmsID(context, new Listener() {

                @Override
                public void handler(String oaid) {
                    currentId = oaid;
                    decide();
                }
            });
        }, 200);
    }

    public final void decide() {
        if (PENDING_ID.equals(currentId)) {
            return;
        }
        // When the second source is in use, decide needs both answers before it can choose.
        if (useFallback && PENDING_ID.equals(fallbackId)) {
            return;
        }

        String probe = currentId;
        // Falls back only when the first id is empty and the second is not; otherwise the first id
        // is used, even if empty.
        if (isEmptyId(probe)) {
            if (useFallback && !isEmptyId(fallbackId)) {
                probe = fallbackId;
            }
        }
        // Cancels the timeout once; clearing handler keeps a repeated decide from doing it again.
        if (handler != null) {
            handler.removeCallbacks(pendingTask);
            handler = null;
            pendingTask = null;
        }
        if (isEmptyId(probe)) {
            String message = StringDecoder.decode("") + probe;
            if (callback != null) callback.onError(-1);
        } else {
            String message = StringDecoder.decode("") + probe;
            if (callback != null) callback.onSuccess(probe);
        }
    }

    public final boolean isEmptyId(String oaid) {
        boolean empty = TextUtils.isEmpty(oaid) || StringDecoder.decode("").equals(oaid)
                || StringDecoder.decode("").equals(oaid) || StringDecoder.decode("").equals(oaid);
        return empty;
    }

    public interface Callback {
        public void onSuccess(@NonNull String oaid);

        public void onError(int code);
    }
}
