/*
 * Checks LinkOpener's two outcomes on one activity. A link that some app resolves is started as an
 * ACTION_VIEW intent carrying that link. A link that nothing resolves starts nothing and shows a
 * toast naming the link.
 */
package link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkOpenerTest {

    @Test
    public void viewsLinkAnAppHandlesAndToastsOtherwise() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With activity checking on, Robolectric refuses to start an intent that no registered
        // activity resolves, so the kodi link really has no handler.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.View";
        String link = "https://example.com/build.zip";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);

        new LinkOpener(activity).open(activity, link);
        Intent viewed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals(link, viewed.getDataString());

        new LinkOpener(activity).open(activity, "kodi://build.zip");
        // getNextStartedActivity already took the first start, so null here means the second open
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No app can open kodi://build.zip", ShadowToast.getTextOfLatestToast());
    }
}
