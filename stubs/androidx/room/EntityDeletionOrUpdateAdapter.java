/* Stand-in for androidx.room's EntityDeletionOrUpdateAdapter: a DELETE or UPDATE run with an entity's values. */
package androidx.room;

import java.util.function.Function;

public class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement<T> {

    public EntityDeletionOrUpdateAdapter(RoomDatabase db, String sql, Function<T, Object[]> values) {
        super(db, sql, values);
    }

    /**
     * Returns nothing; the library returns affected rows.
     */
    public void handle(T entity) {
        execute(entity);
    }
}
