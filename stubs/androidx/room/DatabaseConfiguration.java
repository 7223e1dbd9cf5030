/* Stand-in for androidx.room's DatabaseConfiguration. */
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;
    final boolean requireMigration, allowDestructiveMigrationOnDowngrade;

    DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
    }

    boolean isMigrationRequired(int from, int to) {
        return !(from > to && allowDestructiveMigrationOnDowngrade) && requireMigration;
    }
}
