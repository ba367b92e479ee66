/*
 * Checks several runtime helpers without Android. It covers a lock-free queue's FIFO order and
 * close behaviour, FlowCoroutine's reaction to child failures, how MatchSequence splits a string
 * into ranges between matches, and the reading of the default TimeSource.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

import org.junit.Test;

/** kotlinx.coroutines copies, with the stdlib ranges sequence and the Guava-style ticker. */
public class CoroutineCopiesTest {

    @Test
    public void queueAddsAndRemovesInOrderAcrossGrowth() {
        LockFreeQueue<Integer> queue = new LockFreeQueue<>(false);
        List<Integer> in = new ArrayList<>(), out = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            assertTrue(queue.addLast(i));
            in.add(i);
        }
        assertEquals(20, queue.size());
        // Removal must give back the twenty values in the order they were added.
        for (Integer e; (e = queue.removeFirstOrNull()) != null; ) out.add(e);
        assertEquals(in, out);
        queue.close();
        // A closed queue refuses new elements and reports this with false.
        assertFalse(queue.addLast(1));
    }

    @Test
    public void flowCoroutineCancelsOnlyForOtherChildFailures() {
        FlowCoroutine<Object> coroutine = new FlowCoroutine<>(EmptyCoroutineContext.INSTANCE, new TaskContinuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        });
        // A ChildCancelledException is acknowledged with true without cancelling the parent; any
        // other child failure cancels it.
        assertTrue(coroutine.childCancelled(new ChildCancelledException()));
        assertFalse(coroutine.isCancelled());
        assertTrue(coroutine.childCancelled(new IllegalStateException()));
        assertTrue(coroutine.isCancelled());
    }

    @Test
    public void matchSequenceYieldsRangesBetweenMatches() {
        // The finder returns the next comma's index and its length of 1, or null when no comma is
        // left.
        NextMatchFunction<CharSequence, Integer, Pair<Integer, Integer>> comma = (s, i) -> {
            int at = s.toString().indexOf(',', i);
            return at < 0 ? null : new Pair<>(at, 1);
        };
        // Two adjacent commas leave an empty range between them, written 4..3; the last range runs
        // to the end of the string.
        assertEquals(List.of(new IntRange(0, 0), new IntRange(2, 2), new IntRange(4, 3), new IntRange(5, 5)),
                SequencesKt.toList(new MatchSequence("a,b,,c", 0, 0, comma)));
        // A third argument of 2 stops the split after two ranges, so the last one spans the rest,
        // "b,,c" at 2..5.
        assertEquals(List.of(new IntRange(0, 0), new IntRange(2, 5)), SequencesKt.toList(new MatchSequence("a,b,,c", 0, 2, comma)));
    }

    @Test
    public void tickerReadsSystemTime() {
        long before = System.nanoTime();
        long read = TimeSource.getDefault().read();
        // The read must fall between two System.nanoTime calls, which shows it uses that clock.
        assertTrue(before <= read && read <= System.nanoTime());
    }
}
