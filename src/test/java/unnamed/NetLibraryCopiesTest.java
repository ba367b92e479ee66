/*
 * Checks two network-library copies under Robolectric. The first is a retry policy that lengthens
 * its timeout on each retry and rethrows the error once its retries are used up. The second is a
 * message dispatcher that hands a flow-directly snapshot over at once on the caller's thread.
 * Snapshots sent later still reach the listener in the order they were dispatched.
 */
package unnamed;

import static org.junit.Assert.*;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetLibraryCopiesTest {

    @Test
    public void retryPolicyRetriesWithBackoffThenGivesUp() throws VolleyError {
        // Starts at 1000 ms with one retry allowed and a backoff multiplier of 2; the 3000
        // asserted below is 1000 grown by 1000 * 2.
        LoggingRetryPolicy policy = new LoggingRetryPolicy(1000, 1, 2f);
        policy.retry(new TimeoutError());
        assertEquals(1, policy.getCurrentRetryCount());
        assertEquals(3000, policy.getCurrentTimeout());
        TimeoutError last = new TimeoutError();
        // A second retry goes past the one allowed, so retry throws; assertSame checks it throws
        // the very error handed in, not a wrapper.
        VolleyError thrown = assertThrows(VolleyError.class, () -> policy.retry(last));
        assertSame(last, thrown);
    }

    @Test
    public void dispatcherDeliversSnapshotsInOrder() throws InterruptedException {
        // The list is synchronized because the listener may run on the dispatcher's delivery
        // thread while the test thread reads it.
        List<Integer> got = Collections.synchronizedList(new ArrayList<>());
        // The count of 21 is the one immediate snapshot plus the 20 from the loop; await fails if
        // any of them is lost.
        CountDownLatch latch = new CountDownLatch(21);
        MessageDispatcher.getInstance().setListener(s -> { got.add(s.getSmallSofarBytes()); latch.countDown(); });
        // a flow-directly snapshot is handed over at once, on the calling thread
        MessageDispatcher.getInstance().dispatch(MessageSnapshotTaker.catchWarn(4, 99, 100, true));
        assertEquals(List.of(99), got);
        List<Integer> expected = new ArrayList<>(got);
        for (int i = 0; i < 20; i++) {
            // The false flag keeps these off the flow-directly path, and the final equality checks
            // they still arrive as 0 to 19 in order.
            MessageDispatcher.getInstance().dispatch(MessageSnapshotTaker.catchWarn(3, i, 100, false));
            expected.add(i);
        }
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(expected, got);
    }
}
