/* Stand-in for androidx.room's Room: the database builder. */
package e1;

import android.content.Context;

public class f_2 {

    public static g.a_2 a(Context context, Class<? extends g> klass, String name) {
        return new g.a_2(context, klass, name);
    }
}
