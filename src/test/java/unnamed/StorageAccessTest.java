/*
 * Walks the storage-access helper through its request flows on a resumed activity. Asking for
 * storage first requests read and write permission. Once both are granted, the system folder
 * picker opens for the helper's tree URI. Only the picker's answer reaches the callback: true when
 * that exact tree comes back, false on cancel or any other folder. A third test shows all-files
 * access opening the app's own settings page while that permission is not yet granted.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class StorageAccessTest {

    @Test
    public void permissionThenDataFolderGrantGivesAccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        // The Kotlin callback must return Unit, hence Unit.INSTANCE; each answer is appended to
        // results.
        StorageAccessHelper.INSTANCE.checkAndRequestStorage(activity, granted -> { results.add(granted); return Unit.INSTANCE; });
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The request carries the helper's own request code, which is fed back to
        // onRequestPermissionsResult below.
        assertEquals(StorageAccessHelper.storageRequestCode, asked.requestCode);

        // Grants on the shadow before the result call and passes 0, PERMISSION_GRANTED, for both
        // permissions, so both views agree.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StorageAccessHelper.INSTANCE.onRequestPermissionsResult(activity, asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        assertEquals(StorageAccessHelper.treeRequestCode, pick.requestCode);
        assertNotNull(pick.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        // Nothing has been reported yet, because the permissions alone do not count as access.
        assertTrue(results.isEmpty());

        // Returning the exact tree URI the helper asked for gives true and leaves a persisted
        // grant.
        StorageAccessHelper.INSTANCE.onActivityResult(activity, pick.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(StorageAccessHelper.treeUri)));
        assertEquals(List.of(true), results);
        assertTrue(StorageAccessHelper.INSTANCE.hasPersistedTreeAccess(activity));

        // A cancelled pick with no data still reports false, even after the earlier success.
        StorageAccessHelper.INSTANCE.onActivityResult(activity, pick.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void anotherFolderPickedGivesNoAccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        // Permissions are granted before asking, so the test can answer the picker straight away.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StorageAccessHelper.INSTANCE.checkAndRequestStorage(activity, granted -> { results.add(granted); return Unit.INSTANCE; });
        // The Download tree is not the helper's tree URI, so the answer is false.
        StorageAccessHelper.INSTANCE.onActivityResult(activity, StorageAccessHelper.treeRequestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")));
        assertEquals(List.of(false), results);
    }

    @Test
    public void allFilesAccessOpensTheAppsSettingsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives Robolectric an external storage directory named primary before the request.
        ShadowEnvironment.addExternalDir("primary");
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_ERRORED); // not granted yet
        StorageAccessHelper.INSTANCE.requestAllFilesAccess(activity);
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.intent.getAction());
        // The settings page is opened for this package through a package: URI.
        assertEquals("package:" + activity.getPackageName(), page.intent.getDataString());
    }
}
