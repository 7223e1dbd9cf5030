package app.ui;

import android.view.View;

/**
 * Passes the row position, as given at bind time, to the adapter's listener.
 */
public class ChannelClick implements View.OnClickListener{

    private final int i;
    private final ChannelAdapter adapter;


    public ChannelClick(ChannelAdapter channelAdapter, int i) {
        this.adapter = channelAdapter;
        this.i = i;
    }

    @Override
    public void onClick(View view) {

        adapter.listener.clickListener(i);

    }
}
