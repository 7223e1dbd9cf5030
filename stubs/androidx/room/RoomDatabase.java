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
    public SupportSQLiteDatabase a;
    /** Callbacks told of each open; the builder here adds none. */
    public List<Callback> g;
    SupportSQLiteOpenHelper openHelper;
    InvalidationTracker tracker;
    boolean allowMainThreadQueries;

    public abstract InvalidationTracker e();

    public abstract SupportSQLiteOpenHelper f(DatabaseConfiguration configuration);

    public void i(SupportSQLiteDatabase db) {
        tracker.a(db);
    }

    public void c() {
        db().beginTransaction();
    }

    public void l() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void g() {
        openHelper.getWritableDatabase().endTransaction();
    }

    public Cursor k(RoomSQLiteQuery query, CancellationSignal signal) {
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
        void a(SupportSQLiteDatabase db);
    }

    /** Room's RoomDatabase.Builder. */
    public static class Builder {
        final Context context;
        final Class<?> klass;
        final String name;
        /** h: allow main-thread queries; i: require migrations; j: destroy on downgrade. */
        public boolean h, i = true, j;

        Builder(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Creates the generated {@code <Class>_Impl} and gives it its open helper. */
        public RoomDatabase b() {
            RoomDatabase db;
            try {
                db = (RoomDatabase) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getName() + ". " + klass.getSimpleName() + "_Impl does not exist", e);
            }
            db.openHelper = db.f(new DatabaseConfiguration(context, name, SupportSQLiteOpenHelper::new, i, j));
            db.tracker = db.e();
            db.allowMainThreadQueries = h;
            return db;
        }
    }
}
