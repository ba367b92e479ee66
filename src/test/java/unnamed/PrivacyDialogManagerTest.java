/*
 * Exercises the privacy dialog styles and the manager that picks one. Each style in STYLES is
 * shown on a resumed activity until building its text throws. The test then checks the window
 * width and gravity, the optional header, and that the two buttons reach agree and disagree. The
 * last style's link spans are also clicked. A second test follows the first-run path: the manager
 * asks for the dialog, agreeing saves the result and dismisses it, and afterwards the manager no
 * longer asks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogManagerTest {

    /**
     * Records which callback ran, in call order, so a single list assertion checks both which
     * calls happened and their sequence.
     */
    private final List<String> calls = new ArrayList<>();
    private final PrivacyDialogManager.PrivacyCallback callback = new PrivacyDialogManager.PrivacyCallback() {
        @Override public void onAgree() { calls.add("agree"); }
        @Override public void onDisagree() { calls.add("disagree"); }
        @Override public void onUserAgreementClick() { calls.add("agreement"); }
        @Override public void onPrivacyPolicyClick() { calls.add("policy"); }
    };

    /** Each style runs through the base until its text builder parses the hidden link colour: Color.parseColor("") throws. */
    @Test
    public void eachStyleShowsItsDialogUpToTheHiddenLinkColour() {
        // setup() brings the activity to resumed, so its fragment manager can commit the dialog.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        AbstractPrivacyDialog<?> dialog = null;
        for (Supplier<AbstractPrivacyDialog<?>> style : PrivacyDialogManager.STYLES) {
            // dialog keeps the last style shown, so its link spans can be tested after the loop
            // ends.
            AbstractPrivacyDialog<?> shown = dialog = style.get();
            shown.setCallback(callback);
            // showNow commits synchronously, so the dialog is already showing when the text step
            // throws; the checks below look at the state reached before the exception.
            assertThrows(StringIndexOutOfBoundsException.class, () -> shown.showNow(activity.getSupportFragmentManager(), "p"));
            assertTrue(shown.requireDialog().isShowing());
            WindowManager.LayoutParams window = shown.requireDialog().getWindow().getAttributes();
            // The expected width is the screen width less the style's margin on both sides, e.g. a
            // 320 px screen with a 16 px margin gives 288.
            assertEquals(screenWidth - 2 * shown.getMarginPx(), window.width);
            assertEquals(shown.getGravity(), window.gravity);
            ViewGroup root = (ViewGroup) shown.requireBinding().getRoot();
            // A root with four children marks a style with a header, and only then must the first
            // child carry the header text.
            boolean hasHeader = root.getChildCount() == 4;
            assertEquals(hasHeader, ((TextView) root.getChildAt(0)).getText().toString().equals("手机清理"));
            calls.clear();
            // Clicks every view that has a click listener, in tree order; these must be exactly
            // agree and then disagree.
            for (View button : clickable(root, new ArrayList<>())) button.performClick();
            assertEquals(Arrays.asList("agree", "disagree"), calls);
        }
        calls.clear();
        // Spans built with any colour must reach the user-agreement and then the privacy-policy
        // callback when clicked.
        dialog.createUserAgreementSpan(Color.BLUE).onClick(activity.getWindow().getDecorView());
        dialog.privacyPolicySpan(Color.BLUE).onClick(activity.getWindow().getDecorView());
        assertEquals(Arrays.asList("agreement", "policy"), calls);
    }

    @Test
    public void newUserIsAskedUntilAgreed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(PrivacyDialogManager.shouldShowDialog(activity));
        PrivacyDialogManager.showStyledDialog(activity, activity.getSupportFragmentManager(), new PrivacyDialogManager.PrivacyCallback() {
            @Override public void onAgree() { ActivityChecks.savePrivacyResult(activity, false); }
            @Override public void onDisagree() { }
            @Override public void onUserAgreementClick() { }
        });
        // The manager shows the dialog from a posted task, so the exception surfaces only when the
        // main looper is idled.
        assertThrows(StringIndexOutOfBoundsException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        AbstractPrivacyDialog<?> dialog = (AbstractPrivacyDialog<?>) activity.getSupportFragmentManager().findFragmentByTag(PrivacyDialogManager.TAG);
        assertTrue(dialog.requireDialog().isShowing());
        // The first clickable view in the tree is taken to be the agree button.
        clickable(dialog.requireView(), new ArrayList<>()).get(0).performClick();
        // Idling lets the dismissal finish, so the fragment is no longer added.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertFalse(PrivacyDialogManager.shouldShowDialog(activity));
    }

    /**
     * Collects views with click listeners depth-first, parent before children, into found, and
     * returns found.
     */
    private static List<View> clickable(View view, List<View> found) {
        if (view.hasOnClickListeners()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickable(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}
