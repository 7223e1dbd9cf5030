/*
 * feedDigests offsets are relative to the section's start, and its int length caps one call below
 * 2 GiB.
 */
package ads;

import java.io.IOException;
import java.security.MessageDigest;

/** A byte range that feeds a sub-range of itself to several digests. */
public interface DataSection {
    long size();

    void feedDigests(MessageDigest[] mds, long offset, int size) throws IOException;
}
