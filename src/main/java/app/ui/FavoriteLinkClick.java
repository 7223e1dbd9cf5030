/*
 * Opens a saved favorite's link when its row is tapped: it calls AppHelper.prepare() first, then
 * passes the adapter's activity and the link to a new LinkOpener.
 */
package app.ui;

import android.view.View;

import app.util.AppHelper;
import link.LinkOpener;
import model.FavoriteItem;

public class FavoriteLinkClick implements View.OnClickListener{

    private final FavoriteAdapter adapter;
    private final FavoriteItem item;


    public FavoriteLinkClick(FavoriteAdapter favoriteAdapter, FavoriteItem item) {
        this.adapter = favoriteAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        AppHelper.prepare();
        new LinkOpener(adapter.activity).open(adapter.activity, item.getLink());

    }
}
