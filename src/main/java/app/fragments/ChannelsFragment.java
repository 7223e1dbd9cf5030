/*
 * Only the node value differs from MainListFragment; the constructor sets it before the fragment
 * is attached.
 */
package app.fragments;

/** The "more" node, listed the way MainListFragment lists "mm". */
public class ChannelsFragment extends MainListFragment {

    public ChannelsFragment() {
        node = "more";
    }
}
