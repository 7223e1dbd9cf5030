/*
 * Download dialog button: it reads the URL field on each click and keeps the dialog open with a
 * toast while the field is empty. Otherwise it closes the dialog and hands the activity and URL to
 * UrlDownloader.
 */
package actions;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** The download dialog's button: an empty URL field only asks for one, else the dialog closes and the download starts. */
public class DownloadClickListener implements View.OnClickListener {
    private final UrlDownloader downloader;
    private final EditText urlInput;
    private final AppCompatActivity activity;
    private final Dialog dialog;

    public DownloadClickListener(UrlDownloader downloader, EditText urlInput, AppCompatActivity activity, Dialog dialog) {
        this.downloader = downloader;
        this.urlInput = urlInput;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String url = urlInput.getText().toString();
        // Only a zero-length string is refused; text made of spaces is not trimmed and goes to the
        // downloader as typed.
        if (url.isEmpty()) {
            Toast.makeText(activity, "Please enter the URL", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        downloader.download(activity, url);
    }
}
