/* Stand-in for androidx.room's RoomOpenHelper: creates, migrates, checks the identity hash and validates the schema. */
package androidx.room;

import android.database.Cursor;
import android.database.DatabaseUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public class RoomOpenHelper {
    final DatabaseConfiguration configuration;
    public final Delegate delegate;
    final String identityHash, legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void onCreate(FrameworkSQLiteDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    public void onUpgrade(FrameworkSQLiteDatabase db, int from, int to) {
        // No Migration path is looked up here; the library runs registered Migrations first and
        // falls back to this check only when none fits.
        if (configuration.isMigrationRequired(from, to)) {
            throw new IllegalStateException("A migration from " + from + " to " + to + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    public void onOpen(FrameworkSQLiteDatabase db) {
        if (DatabaseUtils.longForQuery(db.mDelegate, "SELECT count(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", "room_master_table"}) > 0) {
            String hash = null;
            Cursor cursor = db.mDelegate.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?", new String[]{"42"});
            try {
                if (cursor.moveToFirst()) {
                    hash = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
            if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number.");
            }
        } else {
            // A file made elsewhere: its tables must match before it is taken as this schema.
            delegate.validateMigration(db);
            db.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[]{42, identityHash});
        }
        delegate.onOpen(db);
    }

    /** Room's RoomOpenHelper.Delegate, written by the generated code. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Creates all tables. */
        public abstract void createAllTables(SupportSQLiteDatabase db);

        /** Drops all tables. */
        public abstract void dropAllTables(SupportSQLiteDatabase db);

        /** After the tables of a new file are made. */
        public abstract void onCreate(SupportSQLiteDatabase db);

        /** On each open. */
        public abstract void onOpen(SupportSQLiteDatabase db);

        /** Validates the tables; throws IllegalStateException when they differ. */
        public abstract void validateMigration(SupportSQLiteDatabase db);
    }
}
