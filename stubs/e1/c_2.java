/* Stand-in for androidx.room's EntityInsertionAdapter / EntityDeletionOrUpdateAdapter: one statement run with an entity's values. */
package e1;

import java.util.function.Function;

public class c_2<T> {
    final g db;
    final String sql;
    final Function<T, Object[]> values;

    public c_2(g db, String sql, Function<T, Object[]> values) {
        this.db = db;
        this.sql = sql;
        this.values = values;
    }

    public void f(T entity) {
        db.db().execSQL(sql, values.apply(entity));
    }
}
