/*
 * Drives the device-id fetcher through the Robolectric main looper. With a media id, the id
 * callback fires exactly once and the 3-second timeout no longer fires. With an empty media id, no
 * id arrives and the timeout reports error 500 just after 3 seconds.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OaidFetcherTest {
    /**
     * Each callback is recorded as "id:..." or "error:code", so one list shows both which path ran
     * and how often it ran.
     */
    private final List<String> answers = new ArrayList<>();

    private OaidFetcher fetcher() {
        return new OaidFetcher(new OaidFetcher.Callback() {
            @Override
            public void onSuccess(String oaid) {
                answers.add("id:" + oaid);
            }

            @Override
            public void onError(int code) {
                answers.add("error:" + code);
            }
        });
    }

    @Test
    public void deviceIdIsAnsweredOnceAndTheTimeoutCancelled() {
        fetcher().start(RuntimeEnvironment.getApplication(), "media-1");
        // Idling 5 s runs the posted id answer and would also run the timeout if it were still
        // pending; a size of 1 shows it was cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, answers.size());
        // A length over 10 rules out an empty id, since "id:" alone is only 3 characters.
        assertTrue(answers.get(0).startsWith("id:") && answers.get(0).length() > 10);
    }

    @Test
    public void noIdWithin3SecondsGivesTheTimeoutError() {
        fetcher().start(RuntimeEnvironment.getApplication(), "");
        // 2900 ms stays just under the 3 s limit; the further 200 ms below crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("error:500"), answers);
    }
}
