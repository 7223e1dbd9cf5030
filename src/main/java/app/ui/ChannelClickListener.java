/*
 * Opens the player for one favorite channel when its row is tapped, passing the channel path as
 * the "link" extra. When AppHelper reports no internet connection, it shows a short toast instead.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.AppHelper;

import com.brivetor.configurator.addons.kodiapps.PlayerAct;

import model.ChannelItem;

public class ChannelClickListener implements View.OnClickListener {
    public final FavoriteChannelAdapter adapter;
    public final ChannelItem item;

    public ChannelClickListener(FavoriteChannelAdapter adapter, ChannelItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (AppHelper.isInternetAvailable()) {
            adapter.context.startActivity(
                    new Intent(adapter.context, PlayerAct.class).putExtra("link", item.getPath()));
            // handleClick runs only after the player activity has been started, never on the
            // offline branch.
            AppHelper.handleClick();
        } else {
            Toast.makeText(adapter.context, "Check Your Internet Connection ",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
