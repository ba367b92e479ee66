package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the managers: hands each event code and result message on to the handlers that observe the manager.
 */
public class BaseManager {
    private final List<Handler> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Handler handler) {
        if (handler != null && !observers.contains(handler)) {
            observers.add(handler);
        }
    }

    public void sendEvent(int what) {
        for (Handler handler : observers) {
            handler.sendEmptyMessage(what);
        }
    }

    public void sendMessage(Message msg) {
        for (Handler handler : observers) {
            Message copy = Message.obtain(msg);
            copy.setTarget(handler);
            handler.sendMessage(copy);
        }
    }
}
