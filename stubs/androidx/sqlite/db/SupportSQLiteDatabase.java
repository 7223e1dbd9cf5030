/* Stand-in for androidx.sqlite's SupportSQLiteDatabase: the handle the generated Room code is given. */
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
}
