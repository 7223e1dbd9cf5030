/* Stand-in for androidx.sqlite's FrameworkSQLiteDatabase: the handle over a framework SQLiteDatabase. */
package i1;

import android.database.sqlite.SQLiteDatabase;

public class a_2 implements h1.b_2 {
    public final SQLiteDatabase t;

    public a_2(SQLiteDatabase database) {
        this.t = database;
    }
}
