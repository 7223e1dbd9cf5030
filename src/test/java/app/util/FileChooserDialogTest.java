/*
 * Walks FileChooserDialog through a temporary folder: listing it with an extension filter, moving
 * into a subfolder, and handing a chosen file to the listeners. entries holds the names offered,
 * with ".." always first. FileListClickListener maps a clicked index either to a folder, which
 * reloads entries and opens a new dialog, or to a file, which goes to each item in
 * fileSelectedListeners.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FileChooserDialogTest {

    @Test
    public void listsFolderAndHandsChosenFileToListeners() throws Exception {
        File root = Files.createTempDirectory("chooser").toFile();
        File sub = new File(root, "sub");
        sub.mkdir();
        new File(root, "a.m3u").createNewFile();
        new File(root, "b.TXT").createNewFile();
        new File(sub, "c.M3U").createNewFile();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        FileChooserDialog chooser = new FileChooserDialog(activity, root);
        // The filter ".M3U" keeps "a.m3u" and drops "b.TXT", so the extension match ignores case;
        // the folder "sub" is listed even though it has no extension.
        chooser.setFilterExtension(".M3U");
        chooser.loadDirectory(root);
        assertEquals("..", chooser.entries[0]);
        // The order after ".." is not fixed, so the remaining names are sorted before they are
        // compared.
        List<String> rest = new ArrayList<>(Arrays.asList(chooser.entries).subList(1, chooser.entries.length));
        rest.sort(null);
        assertEquals(Arrays.asList("a.m3u", "sub"), rest);

        List<File> chosen = new ArrayList<>();
        chooser.fileSelectedListeners.items.add(chosen::add);
        chooser.show2();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking "sub" by its index makes it the current folder and reloads entries to ".." and
        // "c.M3U".
        new FileListClickListener(chooser).onClick(first, Arrays.asList(chooser.entries).indexOf("sub"));
        assertEquals(sub, chooser.currentDir);
        assertArrayEquals(new String[]{"..", "c.M3U"}, chooser.entries);
        assertTrue(ShadowDialog.getLatestDialog() != first);

        DialogInterface second = ShadowDialog.getLatestDialog();
        // Index 1 is now c.M3U, a file, so the listener receives that File under sub.
        new FileListClickListener(chooser).onClick(second, 1);
        assertEquals(Arrays.asList(new File(sub, "c.M3U")), chosen);
    }
}
