package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Without a delay service the first report runs after 5 minutes, then every 25 minutes. */
@RunWith(RobolectricTestRunner.class)
public class ReportSchedulerTest {

    @Test
    public void reportsRunAfterFiveMinutesThenEveryTwentyFive() {
        int reports = ReportHelper.tracked.size(), collections = ReportManager.getInstance().collections; // earlier tests' apps may have reported
        ReportScheduler.startScheduling();
        Loops.idle(Duration.ofMinutes(4));
        assertEquals(reports, ReportHelper.tracked.size());
        Loops.idle(Duration.ofMinutes(1));
        assertEquals(collections + 1, ReportManager.getInstance().collections);
        Loops.idle(Duration.ofMinutes(25));
        assertEquals(reports + 2, ReportHelper.tracked.size());
    }
}
