/*
 * Checks two small helpers: OnceCallback passes only its first result on to the wrapped consumer,
 * and AppContextInit stores the application context of the context it is given in ContextHolder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Only the first result is forwarded. The holder keeps the application context, not the one handed in. */
@RunWith(RobolectricTestRunner.class)
public class SmallHelpersTest {

    @Test
    public void onceCallbackForwardsOnlyTheFirstResult() {
        List<String> got = new ArrayList<>();
        OnceCallback<String> once = new OnceCallback<>(got::add);
        once.onResult("first");
        // The second result is dropped, not queued, so the list still holds only "first".
        once.onResult("second");
        assertEquals(List.of("first"), got);
    }

    @Test
    public void contextInitKeepsTheApplicationContext() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AppContextInit.init(activity);
        // assertSame is needed because the activity is a different object from its application
        // context.
        assertSame(activity.getApplicationContext(), ContextHolder.getContext());
    }
}
