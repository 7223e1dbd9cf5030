/*
 * Lists the readable entries of a directory in an AlertDialog, optionally keeping only files with
 * one extension. A FileListClickListener handles clicks, reloading and reshowing for directories
 * and notifying fileSelectedListeners for files. The filter only applies on the next loadDirectory
 * call, because the constructor has already loaded.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileChooserDialog {

    public final Activity activity;
    public ListHolder<Object> objectListeners = new ListHolder<>();
    public ListHolder<OnFileSelectedListener> fileSelectedListeners = new ListHolder<>();
    public File currentDir;
    public String filterExtension;
    public String entries[];

    /**
     * A missing starting directory falls back to external storage.
     */
    public FileChooserDialog(Activity activity, File startingDir) {
        this.activity = activity;
        if (!startingDir.exists())
            startingDir = Environment.getExternalStorageDirectory();
        loadDirectory(startingDir);
    }

    public void loadDirectory(File dir) {
        currentDir = dir;
        List<String> list = new ArrayList<>();
        if (dir.exists()) {
            // A root directory has no parent, so it gets no ".." entry.
            if (dir.getParentFile() != null)
                list.add("..");
            try {
                String[] fileList = dir.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        File file = new File(dir, name);
                        if (!file.canRead())
                            return false;
                        // Both sides are lowercased, so a filter set as ".ZIP" matches "a.zip".
                        // Directories always pass, so the user can still navigate.
                        return filterExtension == null || name.toLowerCase().endsWith(filterExtension) || file.isDirectory();
                    }
                });
                // If list() returns null, addAll throws and the catch leaves only the ".." entry.
                Collections.addAll(list, fileList);
            } catch (Exception ignored) {

            }
        }
        // Array positions match the dialog item positions that the click listener receives as
        // "which".
        entries = list.toArray(new String[0]);
    }

    public void setFilterExtension(String filterExtension){
        this.filterExtension = filterExtension.toLowerCase();
    }

    public void show2() {
        new AlertDialog.Builder(activity)
                .setTitle(currentDir.getPath())
                .setItems(entries, new FileListClickListener(this))
                .show()
                .show();
    }

    /**
     * Called with the chosen non-directory file.
     */
    public interface OnFileSelectedListener {
        void fileSelected(File fsObj);
    }
}
