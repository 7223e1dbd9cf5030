/*
 * Starts SingleActivity for a stored playlist entry, passing its playlist id as the "pid" extra,
 * then calls AppHelper.handleClick. The adapter's context is used both to build the intent and to
 * launch it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.util.AppHelper;

import com.brivetor.configurator.addons.kodiapps.SingleActivity;

import model.ChannelEntry;

public class PlaylistOpenListener implements View.OnClickListener {
    public final StoredPlaylistAdapter adapter;
    public final ChannelEntry item;

    public PlaylistOpenListener(StoredPlaylistAdapter adapter, ChannelEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, SingleActivity.class).putExtra("pid", item.getId_playlist()));
        AppHelper.handleClick();
    }
}
