/* Stand-in for androidx.room's InvalidationTracker: its modification log, made on each open. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    public static final String UPDATE_TABLE_NAME = "room_table_modification_log";

    /** No caller observes the tables, so only the log is made (on open). */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
    }

    void internalInit(SupportSQLiteDatabase db) {
        ((FrameworkSQLiteDatabase) db).mDelegate.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + UPDATE_TABLE_NAME + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
    }
}
