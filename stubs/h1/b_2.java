/* Stand-in for androidx.sqlite's SupportSQLiteDatabase: the handle the generated Room code is given. */
package h1;

public interface b_2 {
}
