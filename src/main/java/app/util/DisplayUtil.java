/*
 * Fills a new DisplayMetrics from the given display and returns it, so each call yields its own
 * object with the display's current values.
 */
package app.util;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * The metrics of a display; callers read density and widthPixels to size the banner.
 */
public class DisplayUtil {

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
