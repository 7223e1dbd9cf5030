/* Stand-in for the Google Mobile Ads SDK's internal request converter; the stand-in loader takes the request as built. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public InternalRequest convert(Context context, InternalRequest request) {
        return request;
    }
}
