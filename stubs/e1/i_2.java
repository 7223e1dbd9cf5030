/* Stand-in for androidx.room's RoomSQLiteQuery: a query's SQL with its argument slots. */
package e1;

public class i_2 {
    String sql;
    public String[] args;

    public static i_2 v(String sql, int argCount) {
        i_2 query = new i_2();
        query.sql = sql;
        query.args = new String[argCount];
        return query;
    }

    /** Done with: the SQL and arguments are let go. */
    public void E() {
        sql = null;
        args = null;
    }
}
