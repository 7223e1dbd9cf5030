/* Stand-in for androidx.recyclerview's DefaultItemAnimator; rows here change without animation. */
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
