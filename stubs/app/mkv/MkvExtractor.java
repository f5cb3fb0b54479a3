// Stand-in for media3's Matroska extractor state that DelegatingHolder's merged EBML reader uses; the real fields and helpers of MatroskaExtractor are private.
package app.mkv;

import android.util.SparseArray;
import androidx.media3.common.C;
import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import app.common.MediaParseException;
import app.extractor.EncryptionData;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public class MkvExtractor {

    /** Reads EBML variable-length integers. */
    public static final class VarIntReader {
        /** Length in bytes of the last value read. */
        public int lastLength;

        /**
         * Reads one variable-length integer. Returns {@link C#RESULT_END_OF_INPUT} if the input has
         * ended and that is allowed, or {@link C#RESULT_MAX_LENGTH_EXCEEDED} if the value is longer
         * than {@code maximumAllowedLength} bytes.
         */
        public long readUnsignedVarInt(
                ExtractorInput input,
                boolean allowEndOfInput,
                boolean removeLengthMask,
                int maximumAllowedLength)
                throws IOException {
            byte[] buffer = new byte[8];
            if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
                return C.RESULT_END_OF_INPUT;
            }
            int firstByte = buffer[0] & 0xff;
            int length = 0;
            for (int i = 0; i < 8; i++) {
                if ((firstByte & (0x80 >> i)) != 0) {
                    length = i + 1;
                    break;
                }
            }
            if (length == 0) {
                throw MediaParseException.malformed(null, "No valid varint length mask found");
            }
            if (length > maximumAllowedLength) {
                return C.RESULT_MAX_LENGTH_EXCEEDED;
            }
            if (length > 1) {
                input.readFully(buffer, 1, length - 1);
            }
            long value = removeLengthMask ? firstByte & ~(0x80 >> (length - 1)) : firstByte;
            for (int i = 1; i < length; i++) {
                value = (value << 8) | (buffer[i] & 0xff);
            }
            lastLength = length;
            return value;
        }
    }

    /** A track read from the Tracks element. */
    public static final class Track {
        public TrackOutput output;
        public String codecId;
        public int number;
        public int type;
        public boolean flagDefault;
        public boolean flagForced;
        public int defaultSampleDurationNs;
        public int maxBlockAdditionId;
        public int blockAddIdType;
        public byte[] dolbyVisionConfigBytes;
        public byte[] sampleStrippedBytes;
        public EncryptionData cryptoData;
        public byte[] codecPrivate;
        public int width;
        public int height;
        public int displayWidth;
        public int displayHeight;
        public int displayUnit;
        public int projectionType;
        public byte[] projectionData;
        public int stereoMode;
        public boolean hasColorInfo;
        public int bitsPerChannel;
        public int colorSpace;
        public int colorTransfer;
        public int colorRange;
        public int maxContentLuminance;
        public int maxFrameAverageLuminance;
        public int channelCount;
        public int audioBitDepth;
        public long codecDelayNs;
        public long seekPreRollNs;
    }

    public final VarIntReader varIntReader = new VarIntReader();
    public final SparseArray<Track> tracks = new SparseArray<>();
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ParsableByteArray seekEntryIdBytes = new ParsableByteArray(4);
    public final ParsableByteArray blockAdditionalData = new ParsableByteArray();

    /** Matroska's default TimecodeScale: one millisecond in nanoseconds. */
    public long timecodeScale = 1_000_000L;
    public long segmentContentPosition;
    public long discardPaddingNs;

    public Track currentTrack;

    public int seekEntryId;
    public long seekEntryPosition;

    public LongArray cueTimesUs;
    public LongArray cueClusterPositions;
    public boolean seenCuePosition;

    public long clusterTimecodeUs;

    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReference;

    /** Converts a timecode in TimecodeScale units to microseconds. */
    public long scaleTimecodeToUs(long unscaledTimecode) {
        // Nothing checks that timecodeScale is set, whereas media3 throws a ParserException while
        // it is still C.TIME_UNSET.
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
    }

    public void assertInTrackEntry(int id) throws MediaParseException {
        if (currentTrack == null) {
            throw MediaParseException.malformed(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void assertInCues(int id) throws MediaParseException {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw MediaParseException.malformed(null, "Element " + id + " must be in a Cues");
        }
    }

    /** Ensures {@link #scratch} holds at least {@code requiredLength} bytes, reading more from the input. */
    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        int limit = scratch.limit();
        if (limit >= requiredLength) {
            return;
        }
        if (scratch.capacity() < requiredLength) {
            scratch.reset(
                    Arrays.copyOf(scratch.getData(), Math.max(scratch.capacity() * 2, requiredLength)),
                    limit);
        }
        input.readFully(scratch.getData(), limit, requiredLength - limit);
        scratch.setLimit(requiredLength);
    }

    /** Writes {@code size} bytes of sample data from the input to the track's output; returns the bytes written. */
    public int writeSampleData(ExtractorInput input, Track track, int size, boolean isBlockGroup)
            throws IOException {
        // The bytes are copied as they are and isBlockGroup is ignored, whereas media3 also writes
        // the stripped header bytes, reads encryption signal bytes and rewrites NAL unit lengths
        // for H.264 and H.265.
        TrackOutput output = track.output;
        int remaining = size;
        while (remaining > 0) {
            int written = output.sampleData(input, remaining, false);
            if (written == C.RESULT_END_OF_INPUT) {
                throw new EOFException();
            }
            remaining -= written;
        }
        return size;
    }

    /** Commits the metadata of a sample whose data has been written to the track's output. */
    public void commitSample(Track track, long timeUs, int flags, int size, int offset) {
        // The sample is committed directly, whereas media3 first sets subtitle durations, writes
        // block additions as supplemental data and batches TrueHD samples.
        EncryptionData encryption = track.cryptoData;
        TrackOutput.CryptoData cryptoData =
                encryption == null
                        ? null
                        : new TrackOutput.CryptoData(
                                encryption.cryptoMode,
                                encryption.encryptionKey,
                                encryption.encryptedBlocks,
                                encryption.clearBlocks);
        track.output.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
