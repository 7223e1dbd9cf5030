/*
 * One callback taking a row index, implemented by PlayListActvity.
 */
package listener;

/**
 * Told the position of the channel row that was tapped.
 */
public interface ChannelClickListener {

    void clickListener(int position);
}
