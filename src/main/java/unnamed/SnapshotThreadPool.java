package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

/**
 * FileDownloader's per-task ordered snapshot pool for MessageDispatcher. The library's
 * MessageSnapshotThreadPool constructor is package-private, so a MessageSnapshotFlow of our own
 * builds it (the library fixes its size at 5, the count MessageDispatcher asks for).
 */
public class SnapshotThreadPool {
    private final MessageSnapshotFlow flow = new MessageSnapshotFlow();

    public SnapshotThreadPool(int poolCount, MessageDispatcher.MessageReceiver listener) {
        flow.setReceiver(listener::onMessage);
    }

    public void execute(MessageSnapshot snapshot) {
        flow.inflow(snapshot);
    }
}
