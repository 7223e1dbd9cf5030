/* Stand-in for androidx.room's DatabaseConfiguration. */
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    final boolean requireMigration, allowDestructiveMigrationOnDowngrade;

    DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade) {
        this.sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
    }

    boolean isMigrationRequired(int from, int to) {
        // There is no per-version exemption here, unlike the library's
        // fallbackToDestructiveMigrationFrom.
        return !(from > to && allowDestructiveMigrationOnDowngrade) && requireMigration;
    }
}
