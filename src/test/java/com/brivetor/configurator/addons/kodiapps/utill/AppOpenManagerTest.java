/*
 * Starts activities under MyApplication and counts the "Can not show ad." lines that
 * AppOpenManager logs, which checks that an ad is asked for once each time the app comes to the
 * foreground.
 */
package com.brivetor.configurator.addons.kodiapps.utill;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppOpenManagerTest {

    private static long noAdLogs() {
        // Idling the main looper runs posted lifecycle work before the logs are counted, so the
        // count is not read too early.
        ShadowLooper.idleMainLooper();
        return ShadowLog.getLogsForTag("AppOpenManager").stream()
                .filter(l -> l.msg.equals("Can not show ad.")).count();
    }

    @Test
    public void requestsAnAppOpenAdEachTimeTheAppComesToTheForeground() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, noAdLogs());
        // A second activity starting while the app is already in the foreground is no new start.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, noAdLogs());
        // Both activities are stopped, so the app has fully left the foreground before first
        // starts again.
        first.pause().stop();
        second.pause().stop();
        // The request was answered with no ad, so coming back finds none to show and asks again.
        first.start();
        assertEquals(2, noAdLogs());
    }
}
