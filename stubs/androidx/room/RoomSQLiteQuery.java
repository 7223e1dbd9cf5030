/* Stand-in for androidx.room's RoomSQLiteQuery: a query's SQL with its argument slots. */
package androidx.room;

public class RoomSQLiteQuery {
    String sql;
    public String[] args;

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        RoomSQLiteQuery query = new RoomSQLiteQuery();
        query.sql = sql;
        query.args = new String[argCount];
        return query;
    }

    /** Done with: the SQL and arguments are let go. */
    public void release() {
        // Nothing is pooled here, unlike the library.
        sql = null;
        args = null;
    }
}
