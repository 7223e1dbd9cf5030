package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloadTask extends AsyncTask {
    public static String downloadUrl;

    public static Context appContext;

    public File downloadFile;
    public ProgressDialog progressDialog;

    /**
     * Each new task overwrites these statics, so every instance uses the most recently constructed
     * context and URL.
     */
    public FileDownloadTask(Context context, String url) {
        FileDownloadTask.appContext = context;
        FileDownloadTask.downloadUrl = url;

        if (Build.VERSION.SDK_INT >= 23) {
            int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // The context must be an Activity for this cast. The constructor only starts the
                // request and does not wait for the answer.
                ActivityCompat.requestPermissions((Activity) FileDownloadTask.appContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                Toast.makeText(FileDownloadTask.appContext, "Need to Permission for Download", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public Object doInBackground(Object[] strings) {
        String[] strings1 = (String[]) strings;
        int count;
        // The name is taken from the URL passed to execute(), not the static downloadUrl, which a
        // task constructed later replaces. A path ending in "/pack" saves as Downloads/pack.zip.
        String fileName = strings1[0].substring(strings1[0].lastIndexOf('/') + 1);
        try {
            URL url = new URL(strings1[0]);

            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();

            int lengthOfFile = urlConnection.getContentLength();

            // openStream() opens its own connection, so the length above and the bytes read here
            // come from separate requests.
            InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
            // ".zip" is always appended, and FileOutputStream overwrites any existing file with
            // that name.
            downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName + ".zip");
            // Both streams are closed even when a read or write throws partway.
            try (inputStream; FileOutputStream outputStream = new FileOutputStream(downloadFile)) {

                byte[] data = new byte[1024];
                long total = 0;

                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    // The percent comes from a long product, so it does not overflow past about 21 MB.
                    // For example, 512 of 2048 bytes gives 25, which fits setMax(100).
                    // A server that sends no length (-1) or 0 gets no percent.
                    if (lengthOfFile > 0) {
                        publishProgress(new String[]{"" + (int) ((total * 100) / lengthOfFile)});
                    }
                    outputStream.write(data, 0, count);
                }

                outputStream.flush();
            }

        } catch (Exception e) {
            Log.e("Error: ", String.valueOf(e));
            // The error is handed on, so onPostExecute reports the failure.
            return e.toString();
        }
        // null marks a finished download.
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        String string = (String) result;
        progressDialog.dismiss();
        Toast.makeText(appContext, string == null ? "Download Complete" : "Download Failed", Toast.LENGTH_SHORT).show();
        AppHelper.reset();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage("Downloading... Please Wait!");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        String[] strings = (String[]) values;
        // Values arrive as decimal strings from publishProgress.
        progressDialog.setProgress(Integer.parseInt(strings[0]));
    }
}
