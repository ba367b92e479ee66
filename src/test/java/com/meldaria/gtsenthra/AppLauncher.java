/*
 * Starts one activity the way a launcher or `am start` would, then runs the main looper in 100 ms
 * steps for a set time. After each step it starts the next activity the app asked for, skips
 * intents already seen, and answers other for-result intents with RESULT_CANCELED. System
 * properties choose the target, the extras, the run time and whether consent is stored beforehand.
 * start() builds each activity and reports what it throws instead of failing. show() and print()
 * write the visible view tree, and screenshot() draws the last activity to a PNG.
 */
package com.meldaria.gtsenthra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityChecks;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The app's start, run by the README's start command (build-tools/start.sh); surefire's test includes do
 * not match it. It does the host's part only: starts the manifest's launcher activity, or the activity
 * class or ARouter path given in -Dlaunch.target with the string extras of -Dlaunch.extras (k=v,k=v), as
 * `am start` would, after starting the app's server stand-in (stubs/server); runs the main looper
 * -Dlaunch.seconds seconds, starting each activity the app starts on the way; prints the visible view tree
 * with its texts; writes target/screenshots/launch.png. With -Dlaunch.agreed=true the user is one who agreed
 * to the privacy terms before (as the app itself stores it); an exception the app throws is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("[launcher] app server stand-in at " + server.AppServerStub.start());
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[launcher] application " + app.getClass().getName());
        // An empty target means the manifest's launcher activity, a leading "/" means an ARouter
        // path, and anything else is taken as a class name.
        String target = System.getProperty("launch.target", "");
        Intent intent;
        if (target.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            // Takes the first launcher activity resolved for this package; the manifest must
            // declare one, since get(0) throws on an empty list.
            intent = new Intent(main).setClassName(app, found.get(0).activityInfo.name);
        } else if (target.startsWith("/")) {
            Postcard postcard = ARouter.getInstance().build(target);
            // completion looks the path up in ARouter's route tables and fills in the postcard's
            // destination class, which the explicit intent needs.
            LogisticsCenter.completion(postcard);
            intent = new Intent(app, postcard.getDestination());
        } else {
            intent = new Intent().setClassName(app, target);
        }
        // For example "a=1,b=x=y" gives a="1" and b="x=y", because only the first '=' splits a
        // pair. A pair with no '=' or a leading '=' is skipped, and an empty property splits into
        // one empty string that is skipped as well.
        for (String pair : System.getProperty("launch.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        // Boolean.getBoolean is true only when the property is set to "true", in any case.
        if (Boolean.getBoolean("launch.agreed")) {
            ActivityChecks.savePrivacyResult(null, true);
        }
        Activity current = start(intent);
        List<Intent> started = new java.util.ArrayList<>();
        // Each step advances 100 ms of looper time, so there are ten steps per second; the default
        // 5 s makes 50 steps.
        long steps = Long.getLong("launch.seconds", 5L) * 10;
        for (long i = 0; i < steps; i++) {
            try {
                // A task that throws while the looper runs ends the run, and the final view tree
                // and screenshot show the state at that point.
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            } catch (RuntimeException e) {
                System.out.println("[launcher] the app threw: " + e);
                break;
            }
            Thread.sleep(20);
            ShadowActivity.IntentForResult forResult = shadowOf(current).getNextStartedActivityForResult();
            // An intent started for a result on the current activity is taken first; only if there
            // is none is the application's queue read.
            Intent next = forResult != null ? forResult.intent : shadowOf(app).getNextStartedActivity();
            // filterEquals compares action, data, type, component and categories but not extras,
            // so an intent repeated with other extras still counts as seen.
            if (next != null && started.stream().anyMatch(next::filterEquals)) {
                continue; // already shown once
            }
            if (next != null) started.add(next);
            // An explicit intent opens the app's page: the current tree is printed before control
            // moves on. The previous activity is left as it was, not finished.
            if (next != null && next.getComponent() != null) {
                show(current);
                System.out.println("[launcher] started " + next.getComponent().getClassName());
                current = start(next);
            } else if (forResult != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // no page of this app answers it: as when the user backs out of the system page, the result is "canceled"
                System.out.println("[launcher] started for result " + next + ": answered RESULT_CANCELED");
                // receiveResult delivers the result to onActivityResult with the request code that
                // was recorded for this intent.
                shadowOf(current).receiveResult(next, Activity.RESULT_CANCELED, null);
            } else if (next != null) {
                // An implicit intent that was not started for a result is only logged.
                System.out.println("[launcher] started " + next);
            }
        }
        show(current);
        screenshot(current);
    }

    private static void show(Activity activity) {
        System.out.println("[launcher] showing " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * setup() runs create, start, resume and visible. If the app throws partway, the partly set-up
     * activity is still returned so the run can go on and print it.
     */
    private static Activity start(Intent intent) {
        System.out.println("[launcher] starting " + intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            System.out.println("[launcher] activity " + cls.getName());
            try {
                controller.setup();
            } catch (RuntimeException e) {
                System.out.println("[launcher] the app threw: " + e);
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        // Both INVISIBLE and GONE views are left out, together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("[launcher] " + indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View view) {
        try {
            // getResourceEntryName throws for ids that do not come from resources, such as ones
            // assigned in code, and the raw number is printed instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }

    private static void screenshot(Activity activity) {
        try {
            View root = activity.getWindow().getDecorView();
            // A decor view that was never laid out has zero size; clamping to 1 keeps createBitmap
            // from rejecting a zero width or height.
            int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/launch.png");
            // The path is relative to the working directory, and mkdirs creates target/screenshots
            // if it does not exist.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("[launcher] screenshot " + out.getAbsolutePath());
        } catch (Throwable t) {
            System.out.println("[launcher] no screenshot here: " + t);
        }
    }
}
