/*
 * Exposes a window of a FileChannel as a DataSection: feedDigests fills one buffer of exactly size
 * bytes with positional reads and passes that same buffer to every digest.
 */
package ads;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/** The bytes [offset, offset + size) of a file, read with positional reads. */
public class ChannelDataSource implements DataSection {
    private final FileChannel channel;
    private final long offset;
    private final long size;

    public ChannelDataSource(FileChannel channel, long offset, long size) {
        this.channel = channel;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public void feedDigests(MessageDigest[] mds, long offset, int size) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(size);
        // Example: a window at file offset 4096 asked for offset 100 starts reading at 4196;
        // keeping offset + size within size() is the caller's job.
        long position = this.offset + offset;
        while (buf.hasRemaining()) {
            // Positional reads never move the channel's own position; short reads continue the
            // loop.
            int n = channel.read(buf, position);
            if (n < 0) {
                throw new EOFException("Unexpected end of file at " + position);
            }
            position += n;
        }
        for (MessageDigest md : mds) {
            md.update(buf.array(), 0, size);
        }
    }
}
