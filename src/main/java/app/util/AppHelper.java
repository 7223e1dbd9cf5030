/*
 * Static helpers sharing the activity and context stored by the most recent AppHelper constructor:
 * a network check, a load-then-show interstitial cycle, and launching the media-center package.
 * All static methods read those fields, so an AppHelper must be constructed first.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The current activity, the connectivity check, the interstitial ad shown after opening a link,
 * and the media-center app ("KD").
 */
public class AppHelper {
    /**
     * Last activity passed to the constructor; each new AppHelper replaces it, and the helpers use
     * whichever is current.
     */
    public static Activity activity;
    public static Context context;
    /** Native ads in the lists: one every adInterval items. */
    public static int adInterval = 7;
    public static Integer buildNumber;
    private static InterstitialAd interstitialAd;

    public AppHelper(Activity activity) {
        AppHelper.activity = activity;
        context = activity;
    }

    public static boolean isInternetAvailable() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows the loaded interstitial, or requests one when none is loaded. */
    public static void showAd() {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Cleared after showing, so one loaded ad is shown at most once.
            interstitialAd = null;
        } else {
            // Example: the first call finds nothing and only starts a load; a later call after
            // onAdLoaded shows the ad.
            reset();
        }
    }

    public static void handleClick() {
        showAd();
    }

    public static void handlePlaylistOpen() {
        showAd();
    }

    public static void prepare() {
        showAd();
    }

    /** Requests the next interstitial. */
    public static void reset() {
        InterstitialAd.load(context, "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Only a successful load sets the field; failures leave it null, so the
                        // next showAd tries again.
                        interstitialAd = ad;
                    }
                });
    }

    /** Opens the media-center app, or says that it is not installed. */
    public static void openPlayer() {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("org.xbmc.kodi");
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "KD is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static void handleHomeAction() {
        openPlayer();
    }
}
