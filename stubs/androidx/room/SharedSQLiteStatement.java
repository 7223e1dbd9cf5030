/* Stand-in for androidx.room's SharedSQLiteStatement: one statement, run with an entity's values. */
package androidx.room;

import java.util.function.Function;

public abstract class SharedSQLiteStatement<T> {
    final RoomDatabase db;
    final String sql;
    final Function<T, Object[]> values;

    SharedSQLiteStatement(RoomDatabase db, String sql, Function<T, Object[]> values) {
        this.db = db;
        this.sql = sql;
        this.values = values;
    }

    void execute(T entity) {
        // Recompiled each run; the library reuses one statement.
        db.db().execSQL(sql, values.apply(entity));
    }
}
