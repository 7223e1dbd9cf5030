/*
 * Checks RequestMultiplePermissions on a Robolectric application: when it can answer without
 * launching a request, and how it turns a result intent into a map from permission name to
 * granted.
 */
package androidx.activity.result.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PermissionContractTest {

    @Test
    public void answersAtOnceOnlyWhenNothingIsMissing() {
        Application app = RuntimeEnvironment.getApplication();
        RequestMultiplePermissions contract = new RequestMultiplePermissions();
        // An empty request needs no launch and answers at once with an empty map.
        assertTrue(((Map<?, ?>) contract.getSynchronousResult(app, new String[0]).value).isEmpty());
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With one of the two still missing, null means the caller must launch the request.
        assertNull(contract.getSynchronousResult(app, asked));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Once both are granted, the answer covers every requested name, each true.
        Map<?, ?> granted = (Map<?, ?>) contract.getSynchronousResult(app, asked).value;
        assertEquals(Boolean.TRUE, granted.get(Manifest.permission.CAMERA));
        assertEquals(2, granted.size());
    }

    @Test
    public void parsesResultIntent() {
        RequestMultiplePermissions contract = new RequestMultiplePermissions();
        String[] asked = {"p.A", "p.B"};
        // Grant results are paired by index with the names createIntent stored, so p.A gets the
        // first and p.B the second.
        Intent result = contract.createIntent(RuntimeEnvironment.getApplication(), asked)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        Map<String, Boolean> statuses = contract.parseResult(Activity.RESULT_OK, result);
        assertEquals(Boolean.TRUE, statuses.get("p.A"));
        assertEquals(Boolean.FALSE, statuses.get("p.B"));
        // A cancelled result, or an intent without the extras, yields an empty map rather than an
        // error.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, result).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, new Intent()).isEmpty());
    }
}
