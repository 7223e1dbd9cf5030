/* Stand-in for an outside value type that TaggedValue names only as the type of getSource(). */
package g8;

public final class a0 {
}
