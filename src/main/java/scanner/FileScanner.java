/*
 * Walks a directory tree depth first and collects every file whose lowercased name ends in .m3u,
 * so .M3U matches too.
 */
package scanner;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the .m3u playlist files under a folder, its subfolders included. PlaylistFragment uses
 * `context` for its permission check and toast.
 */
public class FileScanner {
    public Context context;

    public FileScanner(Context context, Activity activity) {
        this.context = context;
    }

    public ArrayList<File> scan(File dir) {
        ArrayList<File> found = new ArrayList<>();
        // listFiles gives null when dir is not a directory or cannot be read; that case yields an
        // empty list, not an error.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // A subfolder's matches are merged where the folder appears in listing order,
                    // so the result order follows listFiles.
                    found.addAll(scan(file));
                } else if (file.getName().toLowerCase().endsWith(".m3u")) {
                    found.add(file);
                }
            }
        }
        return found;
    }
}
