// Stand-in for media3's TrackOutput.CryptoData as DelegatingHolder's merged Matroska reader builds it (mode, encrypted blocks, clear blocks, key).
package app.extractor;

public final class EncryptionData {
    public final int cryptoMode;
    public final int encryptedBlocks;
    public final int clearBlocks;
    public final byte[] encryptionKey;

    /**
     * Takes the key last, whereas media3's CryptoData takes it second.
     */
    public EncryptionData(int cryptoMode, int encryptedBlocks, int clearBlocks, byte[] encryptionKey) {
        this.cryptoMode = cryptoMode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        this.encryptionKey = encryptionKey;
    }
}
