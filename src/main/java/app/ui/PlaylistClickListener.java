/*
 * Opens PlayListActvity for a tapped build, passing its link as "pid" and its name as "pn", then
 * calls AppHelper.handlePlaylistOpen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.util.AppHelper;

import com.brivetor.configurator.addons.kodiapps.PlayListActvity;

import model.BuildItem;

public class PlaylistClickListener implements View.OnClickListener {
    public final PlaylistAdapter adapter;
    public final BuildItem item;

    public PlaylistClickListener(PlaylistAdapter adapter, BuildItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(
                new Intent(adapter.context, PlayListActvity.class).putExtra("pid", item.getLink())
                        .putExtra("pn", item.getName()));
        // No connectivity check runs here before the activity starts.
        AppHelper.handlePlaylistOpen();
    }
}
