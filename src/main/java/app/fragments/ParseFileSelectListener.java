/*
 * Takes a file picked in FileChooserDialog and starts an import of it on the given
 * PlaylistFragment. The file's absolute path is wrapped in a NameValuePair with an empty second
 * value, and the selection is logged.
 */
package app.fragments;

import android.util.Log;

import java.io.File;

import app.util.FileChooserDialog;
import app.util.NameValuePair;

public class ParseFileSelectListener implements FileChooserDialog.OnFileSelectedListener {
    public final PlaylistFragment fragment;

    public ParseFileSelectListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fileSelected(File file) {

        NameValuePair nameValuePair = new NameValuePair(file.getAbsolutePath(), "");
        // The qualified `fragment.new` is required because FileParseTask is an inner class that
        // uses this fragment's views and store.
        fragment.new FileParseTask().execute(nameValuePair);
        System.out.println(file.getAbsolutePath());
       Log.d(ParseFileSelectListener.class.getName(), "selected file " + file.toString());
        System.out.println("selected file :" + file.toString());
    }
}
