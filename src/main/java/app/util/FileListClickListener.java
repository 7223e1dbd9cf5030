package app.util;

import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;

/**
 * <h1>File List Click Listener</h1>
 * <p>A clicked directory is opened in a new dialog; a clicked file is
 * passed to the file selection listeners</p>
 */
public class FileListClickListener implements DialogInterface.OnClickListener {

    public final FileChooserDialog chooser;

    public FileListClickListener(FileChooserDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes entries, which the dialog items were built from. loadDirectory replaces
        // entries.
        String fileChosen = chooser.entries[which];
        File chosenFile;
        if (fileChosen.equals(".."))
            chosenFile = chooser.currentDir.getParentFile();
        else
            chosenFile = new File(chooser.currentDir, fileChosen);
        // Files are handed to a copy of the listener list, so a listener may add or remove
        // listeners during the callback without disturbing this loop.
        if (chosenFile.isDirectory()) {
            // The list is reloaded before the old dialog closes. show2 then opens a new dialog for
            // the chosen directory.
            chooser.loadDirectory(chosenFile);
            dialog.cancel();
            dialog.dismiss();
            chooser.show2();
        } else
            for (FileChooserDialog.OnFileSelectedListener listener : new ArrayList<>(chooser.fileSelectedListeners.items))
                listener.fileSelected(chosenFile);
    }
}
