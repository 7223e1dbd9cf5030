/*
 * Exposes a buffer's remaining bytes as a DataSection: the constructor's slice fixes the view, so
 * size is the byte count remaining then, and each digest reads its range through its own
 * duplicate.
 */
package sections;

import ads.DataSection;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** The remaining bytes of a buffer; feeding digests leaves the buffer untouched. */
public class ByteBufferSection implements DataSection {
    private final ByteBuffer buffer;

    public ByteBufferSection(ByteBuffer buffer) {
        this.buffer = buffer.slice();
    }

    @Override
    public long size() {
        return buffer.capacity();
    }

    @Override
    public void feedDigests(MessageDigest[] mds, long offset, int size) {
        for (MessageDigest md : mds) {
            ByteBuffer part = buffer.duplicate();
            // Limit is set before position so the position never exceeds it; offset 10 with size 5
            // feeds bytes 10 to 14.
            part.limit((int) offset + size).position((int) offset);
            md.update(part);
        }
    }
}
