/*
 * Byte-level helpers for APK parsing. One finds the ZIP end record by reading the file's tail once
 * and testing every candidate offset in memory; the other rejects buffers not in the little-endian
 * order that ZIP fields use.
 */
package shared;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkByteBufferUtils {

    /**
     * Looks for the ZIP End of Central Directory record (22 bytes and a comment of at most
     * maxCommentSize bytes) at the end of the file. Returns the record with its comment as a
     * little-endian buffer at position 0, and its offset in the file, or null if none is found.
     */
    public static Pair<ByteBuffer, Long> findEocd(RandomAccessFile file, int maxCommentSize) throws IOException {
        long fileSize = file.length();
        if (fileSize < 22) {
            return null;
        }
        // Caps the comment at what the file can hold: a 100-byte file with a limit of 65535 gives
        // 78, so the buffer covers the whole file from offset 0.
        int maxComment = (int) Math.min(maxCommentSize, fileSize - 22);
        ByteBuffer buf = ByteBuffer.allocate(22 + maxComment).order(ByteOrder.LITTLE_ENDIAN);
        long bufOffset = fileSize - buf.capacity();
        file.seek(bufOffset);
        file.readFully(buf.array(), buf.arrayOffset(), buf.capacity());
        // A candidate counts only when its comment-length field reaches exactly to the end of file.
        for (int comment = 0; comment <= maxComment; comment++) {
            int pos = buf.capacity() - 22 - comment;
            // The length field is read unsigned, so comments of 32768 bytes or more still compare
            // correctly; counting up from 0 makes the candidate nearest the end win.
            if (buf.getInt(pos) == 0x06054b50 && (buf.getShort(pos + 20) & 0xffff) == comment) {
                buf.position(pos);
                // slice() comes back big-endian, hence the second order call; the offset returned
                // is absolute in the file, not in the buffer.
                return Pair.create(buf.slice().order(ByteOrder.LITTLE_ENDIAN), bufOffset + pos);
            }
        }
        return null;
    }

    /**
     * Guards readers that decode ZIP fields with the buffer's own order; a big-endian buffer would
     * misread every multi-byte field.
     */
    public static void checkByteOrder(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}
