/* Stand-in for an obfuscated kotlinx.coroutines Empty job state: active or not. */
package za;

public class b0_2 {
    public final boolean a;

    public b0_2(boolean active) {
        this.a = active;
    }
}
