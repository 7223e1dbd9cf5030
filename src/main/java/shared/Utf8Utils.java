/*
 * Inspects a UTF-8 sequence cut off at limit and reports either malformed bytes or a nonzero
 * packed state for the partial sequence.
 */
package shared;

public class Utf8Utils {

    /**
     * State of a multi-byte UTF-8 sequence cut off by limit; bytes[index - 1] is its lead byte.
     * It is -1 when the bytes seen are already malformed, otherwise the lead and continuation
     * bytes packed into an int. It is never 0, because a cut-off sequence is never complete.
     */
    public static int checkTrailingBytes(byte[] bytes, int index, int limit) {
        int state = bytes[index - 1];
        // (byte) 0xF4 is -12; as signed values 0xF5 to 0xFF are -11 to -1 and exceed it, so such a
        // lead gives -1 at once.
        if (state > (byte) 0xF4) {
            return -1;
        }
        for (int i = index; i < limit; i++) {
            // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed; any other byte is above
            // -65 and fails.
            if (bytes[i] > (byte) 0xBF) {
                return -1;
            }
            // Each continuation byte, sign-extended, is XORed in 8 bits higher than the one
            // before.
            state ^= bytes[i] << (8 * (i - index + 1));
        }
        return state;
    }
}
