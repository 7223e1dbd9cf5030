/* Stand-in for the Google Mobile Ads SDK's internal built request. */
package com.google.android.gms.internal.ads;

public class InternalRequest {

    public InternalRequest(InternalRequestBuilder builder) {
    }
}
