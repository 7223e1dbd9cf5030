/*
 * Only the node value differs from MatrixFragment; the constructor sets it before the fragment is
 * attached.
 */
package app.fragments;

/** The "builds" node, listed the way MatrixFragment lists "matrix". */
public class BuildsFragment extends MatrixFragment {

    public BuildsFragment() {
        node = "builds";
    }
}
