package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.configurator.addons.kodiapps.R;

import model.ChannelEntry;

public class PopupMenuListener implements View.OnClickListener {
    public final StoredPlaylistAdapter adapter;
    public final StoredPlaylistAdapter.ViewHolder holder;
    public final ChannelEntry item;

    public PopupMenuListener(StoredPlaylistAdapter adapter, StoredPlaylistAdapter.ViewHolder holder, ChannelEntry item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored to the holder's icon, not to the clicked view v.
        ImageView anchor = this.holder.icon;
        RecyclerView recyclerView = adapter.recyclerView;
        Context context = adapter.context;
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.popmenu, popupMenu.getMenu());
        // MenuItemClickListener is an inner class of StoredPlaylistAdapter, so it is created through the
        // adapter instance. A fresh menu and listener are built on each click, holding this entry,
        // the context and the adapter's RecyclerView.
        popupMenu.setOnMenuItemClickListener(adapter.new MenuItemClickListener(this.item, context, recyclerView));
        popupMenu.show();
    }
}
