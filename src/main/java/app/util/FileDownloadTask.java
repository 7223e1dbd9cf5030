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
        // The name is taken from the static downloadUrl, not the URL passed to execute(). A path
        // ending in "/pack" saves as Downloads/pack.zip.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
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
            FileOutputStream outputStream = new FileOutputStream(downloadFile);

            byte[] data = new byte[1024];
            long total = 0;

            while ((count = inputStream.read(data)) != -1) {
                total += count;
                // The percent comes from a long product, so it does not overflow past about 21 MB.
                // For example, 512 of 2048 bytes gives 25, which fits setMax(100).
                publishProgress(new String[]{"" + (int) ((total * 100) / lengthOfFile)});
                outputStream.write(data, 0, count);
            }

            outputStream.flush();

            outputStream.close();
            inputStream.close();

        } catch (Exception e) {
            Log.e("Error: ", e.getMessage());
        }
        // This is null even after a caught exception, so onPostExecute shows the same message
        // either way.
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        String string = (String) result;
        progressDialog.dismiss();
        Toast.makeText(appContext, "Download Complete", Toast.LENGTH_SHORT).show();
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
