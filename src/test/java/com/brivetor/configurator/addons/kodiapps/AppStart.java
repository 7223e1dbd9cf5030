/*
 * Starts the launcher activity through Robolectric with the launch intent the package manager
 * resolves, then prints what the first screen and any dialog still open show. The sample database
 * is used only when no database file property is already set, so -Dfirebase.database.file can
 * point somewhere else.
 */
package com.brivetor.configurator.addons.kodiapps;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testutil.Screens;

/**
 * The README's start, not a test (its name matches no test pattern): runs the app as a person opens
 * it (MyApplication, then the manifest's launcher activity) on the sample database, launch key -Dk
 * if given, and prints the title and the texts the screen shows: mvn -B test -Dtest=AppStart -Dk=10
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty("firebase.database.file") == null)
            System.setProperty("firebase.database.file", "stubs/sample-database.json");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // -Dk must be an integer; anything else throws NumberFormatException before the screen
        // starts.
        if (System.getProperty("k") != null) intent.putExtra("k", Integer.parseInt(System.getProperty("k")));
        // The activity class comes from the resolved intent, so the run follows the manifest
        // instead of naming a class.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Idling the main looper lets posted work run before the texts are read.
        ShadowLooper.idleMainLooper();
        System.out.println("Title: " + activity.getTitle());
        Screens.texts(activity.getWindow().getDecorView()).forEach(System.out::println);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is printed, each line prefixed with [dialog].
        if (dialog != null && dialog.isShowing())
            Screens.texts(dialog.getWindow().getDecorView()).forEach(t -> System.out.println("[dialog] " + t));
    }
}
