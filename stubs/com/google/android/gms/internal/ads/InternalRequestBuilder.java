/* Stand-in for the Google Mobile Ads SDK's internal request builder; testDevices holds the test device ids. */
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class InternalRequestBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
