/* Stand-in for ExoPlayer 2.11.5's AudioFocusManager (w2.c_2). The app sets no audio attributes, so, as
 * in the library, no focus is requested: d turns play-when-ready into a player command (1 play, -1 do
 * not play), a has no focus to give back, and c, the player told of focus changes, hears of none. */
package w2;

public class c_2 {
    public k0_2 c;

    c_2(k0_2 player) {
        c = player;
    }

    public int d(boolean playWhenReady, int playerState) {
        return playWhenReady ? 1 : -1;
    }

    public void a() {
    }
}
