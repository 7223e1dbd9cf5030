/* Stand-in for androidx.room's RoomDatabase (with its Builder and Callback) over android.database.sqlite. */
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

public abstract class RoomDatabase {

    /** The database the generated onOpen keeps. */
    public SupportSQLiteDatabase mDatabase;
    /** Callbacks told of each open; the builder here adds none. */
    public List<Callback> mCallbacks;
    SupportSQLiteOpenHelper openHelper;
    InvalidationTracker tracker;
    boolean allowMainThreadQueries;

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        tracker.internalInit(db);
    }

    public void beginTransaction() {
        db().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return db().rawQuery(query.sql, query.args, signal);
    }

    /** Opens the file on first use (creating, migrating or validating it). */
    SQLiteDatabase db() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        return openHelper.getWritableDatabase();
    }

    /** Room's RoomDatabase.Callback: told of each open. */
    public interface Callback {
        void onOpen(SupportSQLiteDatabase db);
    }

    /** Room's RoomDatabase.Builder. */
    public static class Builder {
        final Context context;
        final Class<?> klass;
        final String name;
        public boolean mAllowMainThreadQueries, mRequireMigration = true, mAllowDestructiveMigrationOnDowngrade;

        Builder(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Creates the generated {@code <Class>_Impl} and gives it its open helper. */
        public RoomDatabase build() {
            RoomDatabase db;
            try {
                db = (RoomDatabase) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getName() + ". " + klass.getSimpleName() + "_Impl does not exist", e);
            }
            // Write-ahead logging is never turned on here; the library's default journal mode
            // enables it on most devices.
            db.openHelper = db.createOpenHelper(new DatabaseConfiguration(context, name, SupportSQLiteOpenHelper::new, mRequireMigration, mAllowDestructiveMigrationOnDowngrade));
            db.tracker = db.createInvalidationTracker();
            db.allowMainThreadQueries = mAllowMainThreadQueries;
            return db;
        }
    }
}
