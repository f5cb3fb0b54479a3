// Stand-in for WorkManager's serialized output data, kept as the bytes the database holds.
package model;

public final class ReaderContent {
    public final byte[] bytes;

    private ReaderContent(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ReaderContent fromBytes(byte[] bytes) {
        // Keeps the raw bytes, where Data.fromByteArray decodes them into a key-value map.
        return new ReaderContent(bytes == null ? new byte[0] : bytes);
    }
}
