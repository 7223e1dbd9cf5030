/*
 * Forwards a channel row tap to the adapter's listener, with the position captured when the row
 * was bound.
 */
package app.ui;

import android.view.View;

public class ChannelClick implements View.OnClickListener{

    private final int position;
    private final ChannelAdapter adapter;


    public ChannelClick(ChannelAdapter channelAdapter, int position) {
        this.adapter = channelAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        adapter.listener.clickListener(position);

    }
}
