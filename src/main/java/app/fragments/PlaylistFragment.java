/*
 * Shows the stored IPTV playlists and imports new ones from local .m3u files, typed-in URLs, and
 * records delivered by a Firebase reference. onViewCreated wires the views, attaches the remote
 * listener, runs a one-time storage scan, fills the list and loads a banner. Each import runs as a
 * FileParseTask or UrlParseTask: it parses off the main thread, writes into the shared
 * AppContextHelper store, then starts a LoadChannelsTask that re-reads the store and rebuilds the
 * RecyclerView adapter. The tasks share the fragment's view fields and store, and each
 * onPostExecute returns early once getActivity() is null. onDestroyView detaches the listener and
 * destroys the banner.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivetor.configurator.addons.kodiapps.MainActivity;
import com.brivetor.configurator.addons.kodiapps.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.util.AppHelper;
import app.util.FileChooserDialog;
import app.util.NameValuePair;
import app.ui.StoredPlaylistAdapter;
import database.AppContextHelper;
import model.ChannelEntry;
import model.ChannelInfo;
import scanner.FileScanner;
import fileparser.PlaylistFileParser;
import urlparser.PlaylistUrlParser;

public class PlaylistFragment extends Fragment {

    public FileScanner fileScanner;
    /**
     * Sized to the number of files found by the first-run scan; only its length is read, as the
     * loop bound.
     */
    public String[] tab;
    public AppContextHelper playlistStore;
    /**
     * Replaced from the store in onViewCreated and by every LoadChannelsTask, then handed to a new
     * adapter.
     */
    public ArrayList<ChannelEntry> channels;
    public RecyclerView playlistView;
    public TextView statusText;
    public TextView fileCountText;
    /**
     * Hidden when an import starts and made visible again when parsing fails.
     */
    public RelativeLayout progressLayout;
    public TextView emptyText;
    public FrameLayout adContainerView;
    public AdView adView;
    public ValueEventListener remoteListener;

    public PlaylistFragment() {
        // Required empty public constructor
    }
    /**
     * Every branch falls through to return false, so the selection is never reported as consumed
     * here. The addfile branch opens a chooser filtered to ".m3u" when it can, and otherwise asks
     * for storage permission.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.addfile:

                // Below API 23, permissions are granted at install time, so the chooser opens
                // without a runtime check.
                if (Build.VERSION.SDK_INT < 23) {

                    Log.v("Constraints", "Permission is granted");
                    FileChooserDialog chooser = new FileChooserDialog(this.getActivity(), Environment.getExternalStorageDirectory());
                    chooser.setFilterExtension(".m3u");
                    chooser.fileSelectedListeners.items.add(new StorageFileSelectListener(this));
                    chooser.show2();

                } else {
                    // From API 23 on, the write-storage permission must be granted at runtime
                    // before the external storage root is browsed.
                    if (ContextCompat.checkSelfPermission(this.getActivity(),
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {

                        FileChooserDialog chooser = new FileChooserDialog(this.getActivity(), Environment.getExternalStorageDirectory());
                        chooser.setFilterExtension(".m3u");
                        chooser.fileSelectedListeners.items.add(new ParseFileSelectListener(this));
                        chooser.show2();

                        Log.v("Constraints", "Permission is granted");
                    } else {
                        Log.v("Constraints", "Permission is revoked");
                        // Only the request is made here; the user has to pick the menu item again
                        // after granting.
                        ActivityCompat.requestPermissions(this.getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                    }
                }


                break;
            case R.id.addurl:
                showAddUrlDialog();
                break;
            case R.id.RateUs:
                Uri uri3 = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                startActivity(new Intent(Intent.ACTION_VIEW, uri3));
                break;
            case R.id.MoreApp:
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.favTV:
                startActivity(new Intent(getActivity(), MainActivity.class).putExtra("k", 20));

                break;
            case R.id.ShareApp:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Install now");
                String message = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
                intent.putExtra(Intent.EXTRA_TEXT, message);
                Intent shareIntent = Intent.createChooser(intent, "Share via");
                startActivity(shareIntent);

                break;
        }
        return false;
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Both context arguments are the hosting activity. The scanner's context is used below for
        // the permission check and the toast.
        fileScanner = new FileScanner(this.getActivity(), this.getActivity());
        playlistStore = new AppContextHelper(this.getActivity());
        new AppHelper(this.getActivity());
        // Stores the activity in a static field of AppHelper for code that reads it there.
        AppHelper.activity = this.getActivity();
        playlistView = view.findViewById(R.id.playListRecyclerID);
        statusText = view.findViewById(R.id.livenumber);
        fileCountText = view.findViewById(R.id.countfile);
        progressLayout = view.findViewById(R.id.relativID);
        emptyText = view.findViewById(R.id.emptyTxtID);

        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddUrlDialog();
            }
        });

        // Each delivered record becomes a URL import unless its path is already stored, so
        // repeated deliveries do not fetch the same playlist twice. onDestroyView removes the
        // listener again.
        remoteListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                ChannelInfo obj = snapshot.getValue(ChannelInfo.class);
                String name = obj.getName();
                String path = obj.getPath();
                if (!playlistStore.contains(path)) {
                    NameValuePair nameValuePair = new NameValuePair(path, name);
                    new UrlParseTask().execute(nameValuePair);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        // Must pair with the removeEventListener call on the same "English" reference in
        // onDestroyView.
        FirebaseDatabase.getInstance().getReference("English").addValueEventListener(remoteListener);


        SharedPreferences prefs = this.getActivity().getSharedPreferences("pass", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The "p" flag defaults to true, so the storage scan below runs until a scan actually
        // finds files.
        boolean first = prefs.getBoolean("p", true);

        // This local copy shadows the field; requireNonNull makes a missing scanner fail here
        // rather than later.
        FileScanner fileScanner = this.fileScanner;
        Objects.requireNonNull(fileScanner);
        boolean permissionGranted = true;
        // Without read permission, the request is shown and the scan is skipped for this view. The
        // flag stays true, so the scan is tried again on the next view creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(fileScanner.context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) fileScanner.context,
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
                Toast.makeText(fileScanner.context, "Need to Permission for add file", Toast.LENGTH_SHORT).show();
                permissionGranted = false;
            }
        }
        if (permissionGranted && first) {
            // Each found file gets its own FileParseTask. With 3 files, three parses run, and each
            // finished parse starts its own LoadChannelsTask.
            ArrayList<File> files = fileScanner.scan(Environment.getExternalStorageDirectory());

            if (!files.isEmpty()) {
                tab = new String[files.size()];

                for (int i = 0; i < tab.length; i++) {

                    String path = files.get(i).getAbsolutePath();
                    NameValuePair nameValuePair = new NameValuePair(path, "");
                    new FileParseTask().execute(nameValuePair);


                }
                // The flag is cleared only when files were found. An empty scan leaves it true, so
                // later launches scan again. commit writes synchronously.
                editor.putBoolean("p", false);
                editor.commit();
            }

        }


        // The list is filled only when stored channels exist. Otherwise the empty text stays
        // visible until an import completes.
        channels = playlistStore.getChannels();
        if (!channels.isEmpty()) {
            new LoadChannelsTask().execute();
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }

                // The AdView is created in code and added to the container before loadBanner sets
                // its size and requests an ad.
                adContainerView = view.findViewById(R.id.ad_view_container);
                // Create an AdView and set the ad unit ID on it.
                adView = new AdView(this.getActivity());
                adView.setAdUnitId(this.getActivity().getString(R.string.admob_banner_id));
                adContainerView.addView(adView);
                loadBanner();


}

    /** Takes back what onViewCreated started: the remote listener and the banner. */
    @Override
    public void onDestroyView() {
        FirebaseDatabase.getInstance().getReference("English").removeEventListener(remoteListener);
        // The banner is destroyed before super.onDestroyView so it is released while its container
        // still exists.
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * The size is set before loadAd, because the adaptive size depends on the current screen
     * width.
     */
    private void loadBanner() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest =
                new AdRequest(adRequestBuilder);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);


    }
    private AdSize getAdSize() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent width. For example, 1080 px at density 2.75 gives
        // 392.7, which is truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }

    /**
     * Returns true when the dialog was shown, and false when only a permission request was made.
     * The dialog is dismissed only after input is accepted; otherwise it stays open.
     */
    public boolean showAddUrlDialog() {
        if (Build.VERSION.SDK_INT < 23) {

            Log.v("Constraints", "Permission is granted");

            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            // Inflated with no parent because AlertDialog.Builder.setView supplies the container.
            View dialogView = getLayoutInflater().inflate(R.layout.url_add_layout, null);
            final EditText url = dialogView.findViewById(R.id.urlID);
            final EditText name = dialogView.findViewById(R.id.nameID);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();

            dialog.show();

            Button btnAdd = dialogView.findViewById(R.id.btnAddID);
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Below API 23, both URL and name must be non-empty; otherwise a toast is
                    // shown and the dialog stays open.
                    if (!url.getText().toString().isEmpty() && !name.getText().toString().isEmpty()) {
                        NameValuePair nameValuePair = new NameValuePair(url.getText().toString(), name.getText().toString());
                        new PlaylistFragment.UrlParseTask().execute(nameValuePair);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(PlaylistFragment.this.getActivity(), "data emty", Toast.LENGTH_SHORT).show();
                    }
                }
            });


        } else {
            // From API 23 on, the dialog opens only if the INTERNET permission check passes.
            if (ContextCompat.checkSelfPermission(this.getActivity(),
                    android.Manifest.permission.INTERNET)
                    == PackageManager.PERMISSION_GRANTED) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
                View dialogView = getLayoutInflater().inflate(R.layout.url_add_layout, null);
                final EditText url = dialogView.findViewById(R.id.urlID);
                final EditText name = dialogView.findViewById(R.id.nameID);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();

                dialog.show();

                Button btnAdd = dialogView.findViewById(R.id.btnAddID);
                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Here only the URL is required. An empty name makes UrlParseTask store a
                        // date-based default name.
                        if (!url.getText().toString().isEmpty()) {
                            NameValuePair nameValuePair = new NameValuePair(url.getText().toString(), name.getText().toString());
                            new PlaylistFragment.UrlParseTask().execute(nameValuePair);
                            dialog.dismiss();
                        }
                    }
                });

                Log.v("Constraints", "Permission is granted");

            } else {
                Log.v("Constraints", "Permission is revoked");
                // The request asks for the storage permission, not INTERNET; false tells the
                // caller that no dialog was shown.
                ActivityCompat.requestPermissions(this.getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        // Reached only on the two paths that showed the dialog.
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the menu items handled above never
        // appear.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.viewtype, menu);
    }

    /**
     * Returns the inflated view unattached (false), since the fragment framework adds it to the
     * container.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fragemt_i_p_t_v, container, false);
    }

    /**
     * Parses a local playlist file on a background thread and stores its channels. The path is
     * read from the pair's name field. On success the list is reloaded; on failure an error dialog
     * is shown.
     */
    public class FileParseTask extends AsyncTask<NameValuePair, Integer, Void> {
        /**
         * Set in doInBackground and read in onPostExecute, which runs only after the background
         * work has finished.
         */
        public boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the progress layout while parsing, and replaces the status texts with a
            // waiting message.
            progressLayout.setVisibility(View.GONE);
            statusText.setText("Please wait downlaoding...");
            fileCountText.setText("");
        }

        @Override
        protected Void doInBackground(NameValuePair... urls) {
            String path = urls[0].name;
            ArrayList channels = new PlaylistFileParser().parse(path);

            // A null result from the parser is the only failure signal; an empty list still counts
            // as success.
            if (channels != null) {
                // Re-importing an existing path removes the old entry first, so the store holds
                // one entry per path.
                if (playlistStore.contains(path)) {
                    playlistStore.remove(path);
                    // The display name is the text after the last "/". For example,
                    // "/sdcard/tv/list.m3u" becomes "list.m3u"; a path with no "/" is kept whole,
                    // since lastIndexOf returns -1.
                    playlistStore.save(path, path.substring(path.lastIndexOf("/") + 1, path.length()));
                    playlistStore.setSelection(0, "play1", "nothing");
                    playlistStore.loadChannels(channels, path, statusText, fileCountText, getActivity());
                } else {
                    playlistStore.save(path, path.substring(path.lastIndexOf("/") + 1, path.length()));
                    playlistStore.setSelection(0, "play1", "nothing");
                    playlistStore.loadChannels(channels, path, statusText, fileCountText, getActivity());
                }

                failed = false;
            } else {
                failed = true;
                System.out.println("error connection please try again");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Once the user has left the screen there is no activity to show the outcome in.
            if (getActivity() == null) {
                return;
            }
            if (failed) {
                progressLayout.setVisibility(View.VISIBLE);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setMessage("Please check your connection or your IPTV File source provider");
                alertDialogBuilder.setTitle("Error parsing");
                alertDialogBuilder.setCancelable(true);
                // The OK button only shows the progress layout again; the task passed in is kept
                // but not read.
                alertDialogBuilder.setPositiveButton("OK", new FileErrorDialogListener(this));
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                // The reload runs as a separate task so the store is re-read off the main thread
                // before the adapter is rebuilt.
                new LoadChannelsTask().execute();
                progressLayout.setVisibility(View.GONE);
                statusText.setText("Complete");
                fileCountText.setText("file found");
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            statusText.setText("Running..." + progress[0]);
        }
    }

    /**
     * Re-reads every stored channel into the shared channels field, then replaces the RecyclerView
     * adapter on the main thread with a one-column grid. It is started after each successful
     * import and at startup when the store is not empty.
     */
    public class LoadChannelsTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Assigns the fragment's field, not a local, so onPostExecute and later readers see
            // the fresh list.
            channels = playlistStore.getChannels();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (getActivity() == null) {
                return;
            }
            playlistView.setVisibility(View.VISIBLE);
            // A new adapter is built each time instead of updating the old one, so any scroll
            // position is lost after a reload.
            StoredPlaylistAdapter adapter = new StoredPlaylistAdapter(getActivity(), channels, playlistView);
            playlistView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            playlistView.setAdapter(adapter);
            emptyText.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }
    }

    /**
     * Downloads and parses a playlist from a URL on a background thread and stores it under the
     * URL as key. It uses the given name, or a dated default name when the name is empty. A
     * non-cancelable progress dialog blocks input until onPostExecute dismisses it on every path.
     */
    public class UrlParseTask extends AsyncTask<NameValuePair, Integer, Void> {
        public boolean failed;
        // Each task has its own dialog, so imports started close together each dismiss theirs.
        public ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.GONE);
                statusText.setText("Please wait downlaoding...");
                fileCountText.setText("");
            // setCancelable(false) means this dialog only goes away through the dismiss calls in
            // onPostExecute.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait..Data Parsing...");
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(NameValuePair... urls) {
            String path = urls[0].name;
            String name = urls[0].value;
            // As with files, null from the parser marks failure and any list, even an empty one,
            // marks success.
            ArrayList channels = new PlaylistUrlParser().parse(path);

            if (channels != null) {
                // An existing entry for this URL is removed before saving, so a re-import replaces
                // it rather than adding a second entry.
                if (playlistStore.contains(path)) {
                    playlistStore.remove(path);
                    // An empty name is stored as "My IPTV Playlist :" followed by the current date
                    // in year/month/day form.
                    if (name.isEmpty()) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date();
                        playlistStore.save(path, "My IPTV Playlist :" + sdf.format(date));
                    } else {
                        playlistStore.save(path, name);
                    }

                    playlistStore.setSelection(0, "play1", "nothing");
                    playlistStore.loadChannels(channels, path, statusText, fileCountText, getActivity());
                    System.out.println("ligne num :" + playlistStore.getLineNumber(path));
                } else {
                    if (name.isEmpty()) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date();
                        playlistStore.save(path, "My IPTV Playlist :" + sdf.format(date));
                    } else {
                        playlistStore.save(path, name);
                    }

                    playlistStore.setSelection(0, "play1", "nothing");
                    playlistStore.loadChannels(channels, path, statusText, fileCountText, getActivity());
                    System.out.println("ligne num :" + playlistStore.getLineNumber(path));
                }
                failed = false;
            } else {
                System.out.println("error connection please try again");
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Once the user has left the screen there is no activity to show the outcome in.
            if (getActivity() == null) {
                // The dialog is still dismissed when the screen is gone, so it does not outlive
                // the task.
                progressDialog.dismiss();
                return;
            }
            // Both branches dismiss the progress dialog. Failure shows an error dialog; success
            // reports completion and reloads the list.
            if (failed){
                progressDialog.dismiss();
                progressLayout.setVisibility(View.VISIBLE);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setMessage("Please check your connection or your IPTV URL source provider");
                alertDialogBuilder.setTitle("Error parsing");
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setPositiveButton("OK", new UrlErrorDialogListener(this));
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }else{
                Toast.makeText(getActivity(), "Complete parsing", Toast.LENGTH_SHORT).show();
                progressLayout.setVisibility(View.GONE);
                    statusText.setText("Complete");

                progressDialog.dismiss();
                fileCountText.setText("file found");
                // Started last, after the status texts are set, so the reload reads the store this
                // import has just written.
                new LoadChannelsTask().execute();
            }

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
                // Shows only the first value passed to publishProgress.
                statusText.setText("Running..." + progress[0]);

        }

    }

    /**
     * Handles OK in the file-import error dialog by showing the progress layout again. The task
     * reference is stored but not used by onClick.
     */
    public class FileErrorDialogListener implements DialogInterface.OnClickListener {
        public final FileParseTask task;

        public FileErrorDialogListener(FileParseTask task) {
            this.task = task;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same behavior as FileErrorDialogListener, for the URL-import error dialog.
     */
    public class UrlErrorDialogListener implements DialogInterface.OnClickListener {
        public final UrlParseTask task;

        public UrlErrorDialogListener(UrlParseTask task) {
            this.task = task;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }
}
