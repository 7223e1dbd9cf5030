/* Stand-in for the Google Mobile Ads SDK's internal request builder; d holds the test device ids. */
package u5;

import java.util.HashSet;
import java.util.Set;

public class ao {
    public final Set<String> d = new HashSet<>();
}
