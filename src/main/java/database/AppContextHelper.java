/*
 * Keeps imported playlists and their channels in a version-1 SQLite database. save writes a
 * playlist row, and loadChannels writes its channels after finding that row by path, so save must
 * run first. remove deletes the channels before the playlist, because its channel query finds them
 * through the playlist row. getChannels and getAllChannels read the tables back in insertion
 * order, and setSelection keeps one NAME and VALUE pair per id in a third table.
 */
package database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.TextView;

import java.util.ArrayList;

import model.Channel;
import model.ChannelEntry;

/**
 * Local store of imported playlists (table playlist, keyed by file path or URL, with a display
 * name) and their channels (table chaine; SingleActivity reads its columns by position: 0 id,
 * 1 title, 2 logo URL, 3 path).
 */
public class AppContextHelper extends SQLiteOpenHelper {

    public AppContextHelper(Context context) {
        // Raising this version calls onUpgrade, which does nothing, so existing tables stay as
        // they are.
        super(context, "iptv.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table playlist (ID_PLAYLIST integer primary key autoincrement, PATH text, NAME text)");
        // ID_PLAYLIST links each channel to its playlist row; no foreign key is declared, so
        // nothing but remove keeps the two tables in step.
        db.execSQL("create table chaine (ID_CHAINE integer primary key autoincrement, TITLE text, LOGO text, PATH text, ID_PLAYLIST integer)");
        db.execSQL("create table selection (ID integer primary key, NAME text, VALUE text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean contains(String path) {
        // PATH is not unique, so several rows may share a path; this only tells whether at least
        // one exists.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "playlist", "PATH=?", new String[]{path}) > 0;
    }

    /** Drops the playlist stored for path and its channels. */
    public void remove(String path) {
        SQLiteDatabase db = getWritableDatabase();
        // Channels must go first: once the playlist row is deleted, the subquery finds no
        // ID_PLAYLIST and those channels would stay.
        db.delete("chaine", "ID_PLAYLIST in (select ID_PLAYLIST from playlist where PATH=?)", new String[]{path});
        db.delete("playlist", "PATH=?", new String[]{path});
    }

    public void save(String path, String name) {
        ContentValues values = new ContentValues();
        values.put("PATH", path);
        values.put("NAME", name);
        // A repeated path adds a second row; loadChannels then files channels under whichever id
        // its query returns first.
        getWritableDatabase().insert("playlist", null, values);
    }

    /** Stores the row under its id, replacing any earlier one. */
    public void setSelection(int id, String name, String value) {
        ContentValues values = new ContentValues();
        values.put("ID", id);
        values.put("NAME", name);
        values.put("VALUE", value);
        getWritableDatabase().insertWithOnConflict("selection", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores the channels under the playlist saved for path, showing the count so far in the two
     * views on the UI thread.
     */
    public void loadChannels(ArrayList<Channel> channels, String path, TextView statusText, TextView fileCountText, Activity activity) {
        SQLiteDatabase db = getWritableDatabase();
        // longForQuery throws SQLiteDoneException when no playlist has this path, so save must
        // have run first.
        long playlistId = DatabaseUtils.longForQuery(db, "select ID_PLAYLIST from playlist where PATH=?", new String[]{path});
        // All inserts share one transaction that is committed only after the loop, so an exception
        // partway through leaves no channels stored.
        db.beginTransaction();
        try {
            for (int i = 0; i < channels.size(); i++) {
                Channel channel = channels.get(i);
                ContentValues values = new ContentValues();
                values.put("TITLE", channel.getTitle());
                values.put("LOGO", channel.getLogoUrl());
                values.put("PATH", channel.getPath());
                values.put("ID_PLAYLIST", playlistId);
                db.insert("chaine", null, values);
                // done is a final copy of the counter for the lambda: after the third of 10
                // channels the views read "Running...3" and "3/10".
                final int done = i + 1;
                // activity is null once the user has left the screen; the import goes on unseen.
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        statusText.setText("Running..." + done);
                        fileCountText.setText(done + "/" + channels.size());
                    });
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** How many channels the playlist stored for path holds. */
    public long getLineNumber(String path) {
        // Counts across every playlist row that has this path.
        return DatabaseUtils.longForQuery(getReadableDatabase(),
                "select count(*) from chaine where ID_PLAYLIST in (select ID_PLAYLIST from playlist where PATH=?)", new String[]{path});
    }

    /** The stored playlists, in the order they were saved. */
    public ArrayList<ChannelEntry> getChannels() {
        ArrayList<ChannelEntry> entries = new ArrayList<>();
        // Columns are read by position in select order: ID_PLAYLIST as a string, then NAME, then
        // PATH.
        try (Cursor cursor = getReadableDatabase().rawQuery("select ID_PLAYLIST, NAME, PATH from playlist order by ID_PLAYLIST", null)) {
            while (cursor.moveToNext()) {
                entries.add(new ChannelEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return entries;
    }

    /** Every stored channel, of all playlists. */
    public ArrayList<Channel> getAllChannels() {
        ArrayList<Channel> channels = new ArrayList<>();
        // select * relies on the column order from onCreate (ID_CHAINE, TITLE, LOGO, PATH,
        // ID_PLAYLIST); the last column is not read.
        try (Cursor cursor = getReadableDatabase().rawQuery("select * from chaine order by ID_CHAINE", null)) {
            while (cursor.moveToNext()) {
                Channel channel = new Channel();
                channel.setIdChaine(cursor.getInt(0));
                channel.setTitle(cursor.getString(1));
                channel.setLogoUrl(cursor.getString(2));
                channel.setPath(cursor.getString(3));
                channels.add(channel);
            }
        }
        return channels;
    }
}
