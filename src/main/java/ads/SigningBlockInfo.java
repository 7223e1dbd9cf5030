/*
 * Groups two buffers and three file offsets set once in the constructor; the ByteBuffer fields are
 * shared, not copied, so their positions can change under other readers.
 */
package ads;

import java.nio.ByteBuffer;

/** Where the v2 signature block, the signing block, the central directory and the EOCD lie. */
public class SigningBlockInfo {
    public final ByteBuffer signatureBlock;
    public final long signingBlockOffset;
    public final long centralDirOffset;
    public final long eocdOffset;
    public final ByteBuffer eocd;

    public SigningBlockInfo(ByteBuffer signatureBlock, long signingBlockOffset, long centralDirOffset, long eocdOffset, ByteBuffer eocd) {
        this.signatureBlock = signatureBlock;
        this.signingBlockOffset = signingBlockOffset;
        this.centralDirOffset = centralDirOffset;
        this.eocdOffset = eocdOffset;
        this.eocd = eocd;
    }
}
