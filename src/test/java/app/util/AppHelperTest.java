/*
 * Checks AppHelper's static helpers against Robolectric's shadow connectivity and package
 * managers. Each test builds an AppHelper on an activity before any static call, because the
 * static calls take no context and run after that constructor. isInternetAvailable is checked with
 * a connected, a disconnected and a missing active network; openPlayer and handleHomeAction are
 * checked with the player package absent and then present.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Test
    public void isInternetAvailableFollowsTheActiveNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The constructor is called only for its effect, so it has to come before the static
        // calls.
        new AppHelper(activity);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // An active Wi-Fi network in the CONNECTED state counts as online.
        assertTrue(AppHelper.isInternetAvailable());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AppHelper.isInternetAvailable());
        // With no active network at all the result is false, not an exception.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AppHelper.isInternetAvailable());
    }

    @Test
    public void openPlayerStartsTheMediaCenterOrSaysItIsMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AppHelper(activity);
        // With the package not installed, openPlayer shows the toast and starts nothing.
        AppHelper.openPlayer();
        assertEquals("KD is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The package gets an activity with a MAIN/LAUNCHER filter, the kind of entry a
        // launch-intent lookup resolves; handleHomeAction must then start exactly that component.
        ComponentName main = new ComponentName("org.xbmc.kodi", "org.xbmc.kodi.Splash");
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        AppHelper.handleHomeAction();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
