/* Stand-in for androidx.room's EntityInsertionAdapter: an INSERT run with an entity's values. */
package androidx.room;

import java.util.function.Function;

public class EntityInsertionAdapter<T> extends SharedSQLiteStatement<T> {

    public EntityInsertionAdapter(RoomDatabase db, String sql, Function<T, Object[]> values) {
        super(db, sql, values);
    }

    public void insert(T entity) {
        execute(entity);
    }
}
