/*
 * Opens a build item's link when its row is tapped: it calls AppHelper.prepare() first, then
 * passes the adapter's activity and the link to a new LinkOpener.
 */
package app.ui;

import android.view.View;

import app.util.AppHelper;
import link.LinkOpener;
import model.BuildItem;

public class BuildLinkClick implements View.OnClickListener{

    private final BuildAdapter adapter;
    private final BuildItem item;


    public BuildLinkClick(BuildAdapter buildAdapter, BuildItem item) {
        this.adapter = buildAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        AppHelper.prepare();
        new LinkOpener(adapter.activity).open(adapter.activity, item.getLink());

    }
}
