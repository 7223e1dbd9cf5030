/*
 * Each call builds a fresh FileDownloadTask, since an AsyncTask runs only once; execute() returns
 * while the download goes on.
 */
package actions;

import android.app.Activity;

import app.util.FileDownloadTask;

/** Downloads a typed URL with FileDownloadTask, which saves it as Downloads/<name>.zip. */
public class UrlDownloader {

    public void download(Activity activity, String url) {
        // Handed over as a String[], the array that doInBackground reads.
        new FileDownloadTask(activity, url).execute(new String[]{url});
    }
}
