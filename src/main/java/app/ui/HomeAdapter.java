/*
 * Home screen grid in which each HomeTile supplies an icon, a background and a name, and a tap
 * runs the action tied to the tile's position in the list. Positions 0, 1, 3, 8 to 11 and 17
 * reopen MainActivity with an int extra "k". The other positions show dialogs: a URL download
 * form, a build-switch panel, confirmations, or timed progress dialogs that end by emptying the
 * cache through clearCache and deleteRecursive. The timed actions share the progressDialog field,
 * and every tap calls AppHelper.handleClick before any position check.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import actions.AutoBootHelper;
import actions.BuildSwitcher;
import actions.DisableAllListener;
import actions.DownloadClickListener;
import actions.EnableAllListener;
import actions.SwitchBuildListener;
import actions.UrlDownloader;

import app.util.AppHelper;

import com.brivetor.configurator.addons.kodiapps.MainActivity;
import com.brivetor.configurator.addons.kodiapps.R;

import model.HomeTile;

import java.io.File;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Tiles in display order. The index of a tile, not the tile itself, selects its click action,
     * so reordering this list changes what each tile does.
     */
    public List<HomeTile> items;
    public Context context;
    public AppCompatActivity activity;
    /**
     * Deletes a file or a whole directory tree depth-first, removing children before their
     * directory because File.delete fails on a non-empty directory. It stops at the first failed
     * delete and returns false, leaving later entries in place: if dir/a fails, dir/b and dir
     * itself are not touched.
     */
    public static boolean deleteRecursive(File path) {
        if (path.isDirectory()) {
            String[] entries = path.list();
            for (int i = 0; i < entries.length; ++i) {
                if (!deleteRecursive(new File(path, entries[i]))) {
                    return false;
                }
            }
        }
        // Reached for plain files directly, and for directories only once every child was deleted.
        return path.delete();
    }
    public HomeAdapter(Context context, List<HomeTile> list, RecyclerView recyclerView, AppCompatActivity fragmentActivity) {
        this.context = context;
        this.items = list;
        this.activity = fragmentActivity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The adapter is declared without a holder type, so the holder arrives as
        // RecyclerView.ViewHolder; the cast holds because onCreateViewHolder only ever creates
        // HomeViewHolder.
        HomeViewHolder homeViewHolder = (HomeViewHolder) viewHolder;
        homeViewHolder.icon.setImageResource(items.get(position).getImage());
        homeViewHolder.background.setBackgroundResource(items.get(position).getBg());
        homeViewHolder.title.setText(items.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with no parent and its root background is made transparent; the
        // visible colour comes from the bgID layout set in onBindViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.home_view, null, false);
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        return new HomeViewHolder(view);
    }

    /**
     * Holds a tile's three views and installs one click listener per holder in the constructor.
     * The listener reads the position at click time, so a recycled holder acts for whichever tile
     * it currently shows.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout background;
        public HomeViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.nameTxtId);
            background= itemView.findViewById(R.id.bgID);
            itemView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    AppHelper.handleClick();
                    // Returns RecyclerView.NO_POSITION, which is -1, while the holder is not
                    // bound; that matches no branch, so only handleClick has run.
                    int position = HomeViewHolder.this.getBindingAdapterPosition();
                    // Positions 0, 1, 3, 8, 9, 10, 11 and 17 open MainActivity with "k" set to 1,
                    // 2, 4, 9, 10, 7, 11 and 17 in that order; position 10 maps to 7, not 11.
                    if (position == 0) context.startActivity(new Intent(context, MainActivity.class).putExtra("k",1));
                    if (position == 1) context.startActivity(new Intent(context, MainActivity.class).putExtra("k",2));
                    if (position == 2) {


                        // Each tap creates a new UrlDownloader and a dialog built on the activity.
                        // DownloadClickListener receives the downloader, the URL field, the
                        // activity and the dialog, so what happens to the entered URL is decided
                        // there.
                        UrlDownloader downloadSelectedChannel=new UrlDownloader();
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.downloadurl);
                        // A ColorDrawable of 0 has zero alpha, making the dialog window's own
                        // background fully transparent.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        Button downloadButton = dialog.findViewById(R.id.downloadUrlBtn);
                        EditText urlInput = dialog.findViewById(R.id.downloadEdt);
                        downloadButton.setOnClickListener(new DownloadClickListener(
                                downloadSelectedChannel,
                                urlInput,
                                activity,
                                dialog));
                        dialog.show();
                    }
                    if (position == 3) context.startActivity(new Intent(context, MainActivity.class).putExtra("k",4));
                    if (position == 4) {
                        // An informational alert only: OK dismisses it and nothing else runs.
                        new AlertDialog.Builder(context).setTitle("Unavailable!!!").setMessage("Boot Change is not available right now ! \n we will add it as soon as possible.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface,
                                                        int which) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                    }
                    if (position == 5) {
                        // Both YES and Cancel only dismiss the dialog, so either choice changes no
                        // setting.
                        new AlertDialog.Builder(context).setTitle("Automatic Build Update").setMessage(
                                        "Click Yes to get instant Notification ?")
                                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface,
                                                        int which) {
                                        dialogInterface.dismiss();
                                    }
                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface,
                                                        int which) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                    }
                    if (position == 6) {
                        // One BuildSwitcher is shared by all three option listeners of this
                        // dialog. setCancelable(false) stops back presses and outside touches from
                        // closing it, and each listener receives the dialog.
                        BuildSwitcher intJsonHelper = new BuildSwitcher(context);
                        final Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.switch_build_dialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);

                        TextView switch_to_addon = dialog.findViewById(R.id.switch_buildID);
                        TextView switch_off_all = dialog.findViewById(R.id.switch_DisableID);
                        TextView switch_on_all = dialog.findViewById(R.id.switch_EnableID);
                        switch_to_addon.setOnClickListener(new SwitchBuildListener(
                                intJsonHelper,
                                context,
                                dialog));

                        switch_off_all.setOnClickListener(new DisableAllListener(
                                intJsonHelper,
                                dialog));

                        dialog.show();
                        // The enable-all listener is set after show(); a tap cannot be handled
                        // before this click handler returns on the same thread, so it is in place
                        // in time.
                        switch_on_all.setOnClickListener(new EnableAllListener(
                                intJsonHelper,
                                dialog));

                    }

                    // This tile hands off to AppHelper.handleHomeAction with no dialog.
                    if (position == 7) AppHelper.handleHomeAction();
                    if (position == 8) context.startActivity(new Intent(context, MainActivity.class).putExtra("k",9));
                    if (position == 9) context.startActivity(new Intent(context,MainActivity.class).putExtra("k",10));
                    if (position == 10) context.startActivity(new Intent(context, MainActivity.class).putExtra("k",7));
                    if (position == 11) context.startActivity(new Intent(context, MainActivity.class).putExtra("k",11));
                    if (position ==12 )
                    {
                        // Both buttons do the same work: each creates a fresh AutoBootHelper for
                        // the context, starts it, then dismisses the alert.
                        new AlertDialog.Builder(context).setTitle("Auto Boot").setPositiveButton("Auto Boot TV", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface,
                                                int which) {
                                  AutoBootHelper autoBootHelper = new AutoBootHelper(context);
                                  autoBootHelper.start(context);
                                dialogInterface.dismiss();
                            }

                        }).setNegativeButton("Auto Boot KD", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface,
                                                int which) {
                                  AutoBootHelper autoBootHelper = new AutoBootHelper(context);
                                autoBootHelper.start(context);
                                dialogInterface.dismiss();
                            }
                        }).show();
                    }
                    if (position == 13) {
                        // Nothing is done until Yes is chosen; No only dismisses the alert.
                        new AlertDialog.Builder(context).setTitle("Backup KD").setMessage(" Are you sure you want to Backup KD").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface,
                                                int which) {
                                dialogInterface.dismiss();

                                // The confirm dialog is dismissed first. The progress dialog goes
                                // into the shared field so the delayed runnable can dismiss it,
                                // and being non-cancelable it stays up for the whole delay.
                                progressDialog = new ProgressDialog(
                                        context);
                                progressDialog.setTitle("Backup KD!!");
                                progressDialog
                                        .setMessage("Please wait While we are creating backup of your KD Settings.");
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                // A Handler made with no arguments uses the current thread's
                                // looper, here the main one. After 5000 ms the runnable dismisses
                                // the progress dialog, runs clearCache and shows the success
                                // alert, all on the main thread.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        progressDialog.dismiss();
                                        clearCache();
                                        new AlertDialog.Builder(context)
                                                .setTitle("Success!!!")
                                                .setMessage("Backup is created successfully!!")
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialogInterface,
                                                                        int which) {
                                                        dialogInterface.dismiss();
                                                    }
                                                }).show();
                                    }
                                }, 5000);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface,
                                                int which) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                    }
                    if (position == 14) {
                        new AlertDialog.Builder(context).setTitle(
                                        "Force Close KD!!!")
                                .setMessage("Are you sure you want to close it force?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface,
                                                        int which) {
                                        dialogInterface.dismiss();
                                        // Yes only dismisses the alert and shows a toast; nothing
                                        // else runs in this branch.
                                        Toast.makeText(activity, "Closed it successful",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface,
                                                        int which) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();

                    }
                    // Same timed pattern as the backup tile but with no confirmation: 2000 ms of
                    // progress, then clearCache and a toast.
                    if (position == 15) {
                        progressDialog = new ProgressDialog(context);
                        progressDialog
                                .setMessage("Please wait...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                clearCache();
                                Toast.makeText(context,"Buffering Fix",Toast.LENGTH_SHORT).show();
                            }
                        }, 2000);
                    }
                    // Shortest timed variant: after 1000 ms it dismisses the dialog, empties the
                    // cache and toasts on the activity rather than the context.
                    if (position == 16) {
                        progressDialog = new ProgressDialog(context);
                        progressDialog
                                .setMessage("Please wait....");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                clearCache();
                                Toast.makeText(activity, "Cache is Cleared",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }, 1000);
                    }
                    if (position == 17) context.startActivity(new Intent(context, MainActivity.class).putExtra("k",17));



                }
            });
        }
    }

    /**
     * Shared by the backup, buffering and cache tiles. Each assigns a new dialog before showing
     * it, and the delayed runnable dismisses whichever dialog the field holds when it runs.
     */
    public ProgressDialog progressDialog;
    /**
     * Empties the cache directory. Every entry in it except "lib" is removed; the databases and
     * preferences beside it stay.
     */
    public void clearCache() {
        File cache = context.getCacheDir();
        File appDir = cache;
        if (appDir.exists()) {
            String[] children = appDir.list();
            // Only direct children are listed, and each child except "lib" is deleted whole
            // through deleteRecursive. For example, cache/img/a.png and cache/img are both removed
            // while cache/lib stays.
            for (String name : children) {
                if (!name.equals("lib")) {
                    deleteRecursive(new File(appDir, name));
                    Log.i("EEEEEERRRRRROOOOOOORRRR",
                            "**************** File /data/data/APP_PACKAGE/cache/" + name
                                    + " DELETED *******************");
                }
            }
        }
    }
}
