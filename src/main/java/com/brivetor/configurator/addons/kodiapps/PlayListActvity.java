/*
 * Shows the channels of a remote playlist in a two-column grid and opens a tapped one in the
 * player. onCreate reads the title and link extras and sets a bare RecyclerView as the whole
 * content. It then parses the link on a worker thread and passes the result to show on the UI
 * thread. show builds the adapter that clickListener later reads by position, so a tap can only
 * reach clickListener once show has succeeded.
 */
package com.brivetor.configurator.addons.kodiapps;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.ChannelAdapter;
import app.util.AppHelper;
import listener.ChannelClickListener;
import model.Channel;
import urlparser.PlaylistUrlParser;

/**
 * The channels of the M3U link in "pid", titled with "pn". The link is fetched and parsed off the
 * main thread; a tapped channel plays in PlayerAct while online.
 */
public class PlayListActvity extends AppCompatActivity implements ChannelClickListener {

    public RecyclerView recyclerView;
    public ChannelAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("pn"));
        recyclerView = new RecyclerView(this);
        setContentView(recyclerView);
        final String link = getIntent().getStringExtra("pid");
        // Fetching and parsing run here, off the main thread; the list comes back through
        // runOnUiThread because views may only be changed on the UI thread.
        new Thread(() -> {
            ArrayList<Channel> channels = new PlaylistUrlParser().parse(link);
            runOnUiThread(() -> show(channels));
        }).start();
    }

    private void show(ArrayList<Channel> channels) {
        if (channels == null) {
            Toast.makeText(this, "This link is not a readable M3U playlist", Toast.LENGTH_LONG).show();
            return;
        }
        // The favourites key a channel by id: one that its stream path gives, the same on every opening.
        for (Channel channel : channels) channel.setIdChaine(channel.getPath().hashCode());
        adapter = new ChannelAdapter(this, this, channels, recyclerView, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void clickListener(int position) {
        if (AppHelper.isInternetAvailable()) {
            // The tapped row's stream path goes to PlayerAct as the "link" extra.
            startActivity(new Intent(this, PlayerAct.class).putExtra("link", adapter.items.get(position).getPath()));
            AppHelper.showAd();
        } else {
            Toast.makeText(this, "Check Your Internet Connection ", Toast.LENGTH_SHORT).show();
        }
    }
}
