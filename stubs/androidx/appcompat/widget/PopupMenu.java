/* Stand-in for androidx.appcompat's PopupMenu: the framework PopupMenu, taking the androidx listener. */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

/**
 * Here a framework PopupMenu; the androidx class extends Object.
 */
public class PopupMenu extends android.widget.PopupMenu {

    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener::onMenuItemClick);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
