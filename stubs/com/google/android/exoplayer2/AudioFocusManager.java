/* Stand-in for ExoPlayer 2.11.5's AudioFocusManager. The app sets no audio attributes, so, as in the
 * library, no focus is requested: updateAudioFocus turns play-when-ready into a player command (1 play,
 * -1 do not play), abandonAudioFocus has no focus to give back, and playerControl, the player told of
 * focus changes, hears of none. */
package com.google.android.exoplayer2;

public class AudioFocusManager {
    public SimpleExoPlayer playerControl;

    AudioFocusManager(SimpleExoPlayer player) {
        playerControl = player;
    }

    public int updateAudioFocus(boolean playWhenReady, int playerState) {
        return playWhenReady ? 1 : -1;
    }

    public void abandonAudioFocus() {
    }
}
