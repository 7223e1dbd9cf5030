/* Stand-in for androidx.room's Room: the database builder. */
package androidx.room;

import android.content.Context;

public class Room {

    public static RoomDatabase.Builder databaseBuilder(Context context, Class<? extends RoomDatabase> klass, String name) {
        return new RoomDatabase.Builder(context, klass, name);
    }
}
