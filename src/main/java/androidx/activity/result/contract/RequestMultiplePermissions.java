/*
 * Turns a String[] of permissions into a request intent, and turns the returned intent back into a
 * map from permission to granted. getSynchronousResult is checked first and answers at once when
 * the array is null, empty or fully granted. Only otherwise does the caller launch createIntent's
 * intent and later pass the reply to parseResult.
 */
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

/** Contract that requests several permissions and reports which of them were granted. */
public final class RequestMultiplePermissions extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        // input must be a String[]; any other type throws ClassCastException here, and
        // getSynchronousResult casts the same way.
        String[] permissions = (String[]) input;
        // Uses the same extra key that parseResult later reads from the returned intent.
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    /**
     * Gives an immediate result only when nothing is asked or everything is already granted. Null
     * means the request intent must be launched.
     */
    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        // The loop keeps checking after a denial instead of breaking; statuses is returned only
        // when every entry is true.
        String[] permissions = (String[]) input;
        // If we have no permissions, we have permission.
        if (permissions == null || permissions.length == 0) {
            // Answered without any dialog: an empty map, so the caller sees no entries rather than
            // any denial.
            return new ActivityResultContract.SynchronousResult<>(Collections.emptyMap());
        }

        // A single denied permission forces the full request, even if the others are granted.
        SimpleArrayMap statuses = new ArrayMap<>();
        boolean allGranted = true;
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
            statuses.put(permission, granted);
            if (!granted) {
                allGranted = false;
            }
        }
        if (allGranted) {
            // Short circuit exit - we can give an immediate result.
            return new ActivityResultContract.SynchronousResult<>(statuses);
        }

        // Otherwise we need to launch a request and wait to get the result
        return null;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // Example: a request dismissed with RESULT_CANCELED yields an empty map, not a map of
        // false values.
        if (resultCode != Activity.RESULT_OK) {
            // If we weren't granted, we can just return an empty Map
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        // A missing array gives an empty map rather than a partial result.
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }
        // Example: permissions [A, B] with grantResults [PERMISSION_GRANTED, PERMISSION_DENIED]
        // give {A=true, B=false}; grant results beyond permissions.length are ignored.
        Map<String, Boolean> statuses = new HashMap<>();
        // Pairs entries by index, so grantResults needs at least as many entries as permissions.
        for (int i = 0; i < permissions.length; i++) {
            // If a permission is listed twice, the later result wins.
            statuses.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return statuses;
    }
}
