/* Stand-in for ExoPlayer 2.11.5's PlayerView: a FrameLayout holding its control layout
 * (R.layout.exo_player_view, with the full-screen icon) and the player it shows. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brivetor.configurator.addons.kodiapps.R;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.exo_player_view, this);
    }

    /**
     * Only stores it; the library's also binds controls and video surface.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
