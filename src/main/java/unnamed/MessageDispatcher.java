/*
 * Routes FileDownloader message snapshots to one MessageReceiver. Snapshots marked IFlowDirectly
 * go straight to it on the calling thread, and the rest are handed to a SnapshotThreadPool built
 * around the same receiver. setListener replaces both together, and the holder class supplies the
 * single shared instance.
 */
package unnamed;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public class MessageDispatcher {

    public volatile SnapshotThreadPool mainSender;
    public volatile MessageReceiver listener;

    public static MessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public void dispatch(final MessageSnapshot messageSnapshot) {
        // 直接分发的快照不经过线程池
        if (messageSnapshot instanceof IFlowDirectly) {
            if (listener != null) {
                listener.onMessage(messageSnapshot);
            }
        } else if (mainSender != null) {
            mainSender.execute(messageSnapshot);
        }
    }

    public void setListener(final MessageReceiver listener) {
        this.listener = listener;
        // A null listener also drops the pool, so dispatch then discards every snapshot.
        if (listener == null) {
            mainSender = null;
        } else {
            mainSender = new SnapshotThreadPool(5, listener);
        }
    }

    public static final class InstanceHolder {
        public static final MessageDispatcher INSTANCE = new MessageDispatcher();

        public static MessageDispatcher getInstance() {
            return INSTANCE;
        }

    }

    public interface MessageReceiver {
        void onMessage(MessageSnapshot snapshot);
    }

}
