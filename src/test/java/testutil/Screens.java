/*
 * Helpers the screen tests share. database writes a JSON file and names it in a system property,
 * start launches MainActivity with an optional k extra and blocks through its first load, and
 * texts lists what a screen visibly shows. until is the common wait that start and loaded build
 * on. It alternates a real sleep, which lets background threads move, with running the main
 * looper's due messages, so the results those threads post get handled.
 */
package testutil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivetor.configurator.addons.kodiapps.MainActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the screen tests: start the app on a launch key, read what a view shows. */
public final class Screens {

    private Screens() {
    }

    /** Writes the JSON tree that the database stand-in serves and points it there. */
    public static void database(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(json);
        }
        // Set only after the writer has closed, so the file is complete; the property is
        // process-wide and stays until the next call.
        System.setProperty("firebase.database.file", file.getPath());
    }

    /**
     * Starts MainActivity as the launcher does, with launch key k (null for none), and waits as a
     * person does for the screen's load to end.
     */
    public static MainActivity start(Integer k) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (k != null) intent.putExtra("k", k.intValue());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        loaded();
        return activity;
    }

    /** Runs posted and background work until done holds, for at most 10 s. */
    public static void until(BooleanSupplier done) {
        // 500 rounds of 20 ms make the 10 s cap; a condition that is already true exits with no
        // wait.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(20_000_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test when the cap ran out with done still false.
        assertTrue(done.getAsBoolean());
    }

    /**
     * After a tap that opens a screen: waits, as a person must before the next tap, until no modal
     * progress dialog is up, that is until the screen's background import or load has ended.
     */
    public static void loaded() {
        // Dismissed dialogs stay in getShownDialogs, so only isShowing tells an open one.
        until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** Every non-empty text shown under view, in layout order, visible views only. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden parent hides its whole subtree, so returning here also skips all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
