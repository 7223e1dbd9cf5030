/*
 * Wraps an InputStream with a growable buffer for peeked bytes. ensureCapacity makes room past
 * peekPosition. readFromSource does one read into a caller's array and returns the running total,
 * so a caller can loop until it reaches length.
 */
package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** A source stream with a peek buffer; peekBuffer[peekPosition, peekLength) is peeked, unread data. */
public class ExtractorInput {
    private final InputStream source;
    public byte[] peekBuffer = new byte[4096];
    public int peekPosition;
    public int peekLength;

    public ExtractorInput(InputStream source) {
        this.source = source;
    }

    /** Grows peekBuffer so that it holds peekPosition + length bytes. */
    public void ensureCapacity(int length) {
        int required = peekPosition + length;
        if (required > peekBuffer.length) {
            // The buffer at least doubles: at 4096 bytes with peekPosition 4000, a request for 200
            // grows it to 8192, and a request for 9000 grows it to 13000.
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(peekBuffer.length * 2, required));
        }
    }

    /**
     * Reads at most length - bytesAlreadyRead bytes into target at offset + bytesAlreadyRead and
     * returns bytesAlreadyRead plus the count read. At end of input it returns -1 when nothing was
     * read yet and allowEndOfInput is set, and throws EOFException otherwise.
     */
    public int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws IOException, InterruptedException {
        // Thread.interrupted clears the flag as it checks it, so the interrupt is reported once,
        // as this exception.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        // A read may return fewer bytes than asked; the caller passes the returned total back as
        // bytesAlreadyRead.
        int n = source.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (n == -1) {
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + n;
    }
}
