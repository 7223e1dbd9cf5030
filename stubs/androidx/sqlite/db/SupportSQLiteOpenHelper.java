/* Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (with its Factory and Configuration) in its framework form: an SQLiteOpenHelper handing its events to Room's open helper. */
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public class SupportSQLiteOpenHelper extends SQLiteOpenHelper {
    final RoomOpenHelper callback;

    public SupportSQLiteOpenHelper(Configuration configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.delegate.version);
        this.callback = configuration.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from, int to) {
        callback.onUpgrade(new FrameworkSQLiteDatabase(db), from, to);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int from, int to) {
        callback.onUpgrade(new FrameworkSQLiteDatabase(db), from, to);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new FrameworkSQLiteDatabase(db));
    }

    /** androidx.sqlite's SupportSQLiteOpenHelper.Factory. */
    public interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }

    /** androidx.sqlite's SupportSQLiteOpenHelper.Configuration. */
    public static class Configuration {
        final Context context;
        final String name;
        final RoomOpenHelper callback;

        /**
         * useNoBackupDirectory is ignored here; when it is true, the library's framework helper
         * puts the file in the no-backup directory.
         */
        public Configuration(Context context, String name, RoomOpenHelper callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
