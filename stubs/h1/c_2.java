/* Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (with its Factory and Configuration) in its framework form: an SQLiteOpenHelper handing its events to Room's open helper. */
package h1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 extends SQLiteOpenHelper {
    final e1.h_2 callback;

    public c_2(b_2 configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.delegate.version);
        this.callback = configuration.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new i1.a_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from, int to) {
        callback.onUpgrade(new i1.a_2(db), from, to);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int from, int to) {
        callback.onUpgrade(new i1.a_2(db), from, to);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new i1.a_2(db));
    }

    /** Room's SupportSQLiteOpenHelper.Factory. */
    public interface a_2 {
        c_2 a(b_2 configuration);
    }

    /** Room's SupportSQLiteOpenHelper.Configuration. */
    public static class b_2 {
        final Context context;
        final String name;
        final e1.h_2 callback;

        public b_2(Context context, String name, e1.h_2 callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
