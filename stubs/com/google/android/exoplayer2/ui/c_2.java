/* Stand-in for ExoPlayer 2.11.5's PlayerView (ui.c_2): a FrameLayout holding its control layout
 * (R.layout.exo_player_view, with the full-screen icon) and the player it shows. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brivetor.configurator.addons.kodiapps.R;

import w2.k0_2;

public class c_2 extends FrameLayout {
    private k0_2 player;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.exo_player_view, this);
    }

    public void setPlayer(k0_2 player) {
        this.player = player;
    }
}
