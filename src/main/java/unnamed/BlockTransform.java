package unnamed;

/**
 * One step over a block; the bit-slice circuits work on their shared CipherState instead.
 */
interface BlockTransform {
    void processBlock(byte[] in, byte[] out);
}
