/*
 * Turns one int mode into several unrelated callback implementations, so a single instance can
 * serve as a key parser, a Bundle deserializer, a value extractor, an ID3 frame matcher, a
 * colour-space function, a text transformation and a snap-position function. Every method except
 * accept, isId3FrameId and filter switches on the same immutable mode field to pick its branch.
 * parseKey rebuilds AEAD keys from a serialized request: it checks the type URL, parses the
 * protobuf, validates version and sizes, and maps the output prefix onto a variant. fromBundle
 * reads media objects out of an Android Bundle and fills most missing keys with defaults. Each
 * switch has a default branch, so any mode value selects some behaviour in every method.
 */
package app.adapters;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import aead.AesEaxParameters;
import aead.AesGcmParameters;
import aead.AesGcmSivParameters;
import aead.ChaCha20Poly1305Parameters;
import aead.Variant;
import aead.XChaCha20Poly1305Parameters;
import bytes.Bytes;
import collect.ImmutableList;
import collect.ImmutableMap;
import collect.ListDefaults;
import collect.MapView;
import common.KeyAssembler;
import events.ReaderEvent;
import functions.Listener;
import id3.FramePredicate;
import keys.Key;
import media.AudioAttributes;
import media.BundleCreator;
import media.ConfigItem;
import media.DrmBuilder;
import media.DrmConfig;
import media.DrmData;
import media.Flags;
import media.Format;
import media.FormatBuilder;
import media.IconItem;
import media.ImageInfo;
import media.ItemHolder;
import media.ListenerEvent;
import media.Metadata;
import media.Options;
import media.Segment;
import media.SegmentList;
import media.Source;
import media.SourceBuilder;
import media.Text;
import media.Timeline;
import media.TrackGroupInfo;
import media.TrackMetadata;
import media.Window;
import media.WindowBuilder;
import media.WindowDefaults;
import proto.AesEaxKey;
import proto.AesGcmKey;
import proto.AesGcmSivKey;
import proto.ChaCha20Poly1305Key;
import proto.OutputPrefixType;
import proto.XChaCha20Poly1305Key;
import results.ResultItem;
import secrets.CachePolicy;
import serialization.HttpRequest;
import serialization.KeyParser;
import support.KeyBuilder;
import util.ConsumerCallback;
import util.Logger;
import util.Platform;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

/**
 * 模式复用链：执行 switch 逐值 case 派发。
 */
public final class ModeDispatcher implements ConsumerCallback, BundleCreator,
FramePredicate, SnapPositionInLayout, DoubleFunction, VisualTransformation, Listener, KeyParser {
    /**
     * Chosen once at construction and never changed. parseKey reads it for 10 to 13, apply for 9,
     * 15 and 16, fromBundle for 1 and 18 to 28, invoke for 5 and 6, and position for 3. Any other
     * value falls to each method's default branch, so mode 3, for example, also makes parseKey
     * expect XChaCha20Poly1305 keys.
     */
    public final int mode;

    /**
     * Stores the mode without a range check; every switch below has a default branch for unlisted
     * values.
     */
    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * Rebuilds a key object from a serialized request, reading its typeUrl, value,
     * outputPrefixType and idRequirement fields by cast. The mode picks which of five key types is
     * expected. Protobuf parse errors become GeneralSecurityException with a fixed message. The
     * version, size and prefix checks throw GeneralSecurityException, or its subclass
     * InvalidAlgorithmParameterException, directly.
     */
    @Override
    public final Key parseKey(HttpRequest listener) throws GeneralSecurityException {
        switch (this.mode) {
            case 10:
                {
                    // The type URL check sits outside the try block, so its
                    // IllegalArgumentException reaches the caller unconverted and no parsing is
                    // attempted.
                    if (!((String) listener.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                    }
                    try {
                        // Decodes the bytes held in listener.value as a protobuf message; a
                        // malformed message throws InvalidProtocolBufferException, handled by the
                        // catch below.
                        AesEaxKey protoKey = AesEaxKey.parseFrom((com.google.crypto.tink.shaded.protobuf.ByteString) listener.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.a());
                        // Any version other than 0 stops parsing here, before the key size, IV
                        // size or prefix are looked at.
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Starting value, kept when the prefix ordinal is 3; the other accepted
                        // ordinals overwrite it below.
                        Variant variant = Variant.AES_EAX_NO_PREFIX;
                        // The key size is the byte length of the raw key material, so a 32-byte
                        // value gives keySize 32, while a 20-byte value is rejected.
                        int keySize = protoKey.getKeyValue().size();
                        if (keySize != 16 && keySize != 24 && keySize != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                        }
                        // EAX takes its IV size from the proto parameters, and only 12 or 16 pass;
                        // a value of 8, for example, throws.
                        int ivSize = protoKey.getParams().getIvSize();
                        if (ivSize != 12 && ivSize != 16) {
                            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                        }
                        // Maps the enum's ordinal, not its proto number, onto a variant: 1 gives
                        // TINK, 2 and 4 both give CRUNCHY, and 3 keeps the NO_PREFIX default. An
                        // ordinal of 0 or above 4 throws, and the message reports the proto number
                        // instead of the ordinal.
                        OutputPrefixType prefixType = (OutputPrefixType) listener.outputPrefixType;
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.AES_EAX_CRUNCHY;
                                }
                            } else {
                                variant = Variant.AES_EAX_CRUNCHY;
                            }
                        } else {
                            variant = Variant.AES_EAX_TINK;
                        }
                        // Key size, IV size and variant come from the input; the third argument is
                        // always 16 for this branch.
                        AesEaxParameters parameters = new AesEaxParameters(keySize, ivSize, 16, variant);
                        // Order of steps: key bytes and id requirement are cleared, the parameters
                        // are attached, then the real key bytes and id requirement replace the
                        // cleared values before buildEaxKey is called.
                        KeyBuilder builder = new KeyBuilder(4, false);
                        builder.keyBytes = null;
                        builder.idRequirement = null;
                        builder.parameters = parameters;
                        byte[] keyValue = protoKey.getKeyValue().toByteArray();
                        builder.keyBytes = new CachePolicy(Bytes.copyFrom(keyValue));
                        // The id requirement is passed to the builder exactly as the request holds
                        // it, possibly null; this method does not compare it with the chosen
                        // variant.
                        builder.idRequirement = (Integer) listener.idRequirement;
                        return builder.buildEaxKey();
                    } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException keyPart) {
                        // The protobuf exception is dropped and replaced by a message-only
                        // GeneralSecurityException, so callers see no underlying cause.
                        throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                    }
                }
            // Follows the EAX branch except that no IV size is read from the proto; the GCM
            // parameters get the fixed values 12 and 16 alongside the checked key size and the
            // variant.
            case 11:
                {
                    if (!((String) listener.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                    }
                    try {
                        AesGcmKey protoKey = AesGcmKey.parseFrom((com.google.crypto.tink.shaded.protobuf.ByteString) listener.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.a());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        Variant variant = Variant.AES_GCM_NO_PREFIX;
                        int keySize = protoKey.getKeyValue().size();
                        if (keySize != 16 && keySize != 24 && keySize != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                        }
                        // Same ordinal mapping as the EAX branch: 1 to TINK, 2 and 4 to CRUNCHY,
                        // and 3 keeps NO_PREFIX.
                        OutputPrefixType prefixType = (OutputPrefixType) listener.outputPrefixType;
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.AES_GCM_CRUNCHY;
                                }
                            } else {
                                variant = Variant.AES_GCM_CRUNCHY;
                            }
                        } else {
                            variant = Variant.AES_GCM_TINK;
                        }
                        AesGcmParameters parameters = new AesGcmParameters(keySize, 12, 16, variant);
                        // Uses KeyAssembler rather than the KeyBuilder of the EAX and GCM-SIV
                        // branches, with the same field order, and finishes with buildGcmKey.
                        KeyAssembler builder = new KeyAssembler(5);
                        builder.keyBytes = null;
                        builder.idRequirement = null;
                        builder.parameters = parameters;
                        byte[] keyValue = protoKey.getKeyValue().toByteArray();
                        builder.keyBytes = new CachePolicy(Bytes.copyFrom(keyValue));
                        builder.idRequirement = (Integer) listener.idRequirement;
                        return builder.buildGcmKey();
                    } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException keyPart) {
                        throw new GeneralSecurityException("Parsing AesGcmKey failed");
                    }
                }
            // GCM-SIV accepts only 16- or 32-byte keys, so a 24-byte key that the EAX or GCM
            // branch would take is rejected here. Its parameters carry only the key size and the
            // variant.
            case 12:
                {
                    if (!((String) listener.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                    }
                    try {
                        AesGcmSivKey protoKey = AesGcmSivKey.parseFrom((com.google.crypto.tink.shaded.protobuf.ByteString) listener.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.a());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        Variant variant = Variant.AES_GCM_SIV_NO_PREFIX;
                        int keySize = protoKey.getKeyValue().size();
                        if (keySize != 16 && keySize != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                        }
                        OutputPrefixType prefixType = (OutputPrefixType) listener.outputPrefixType;
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.AES_GCM_SIV_CRUNCHY;
                                }
                            } else {
                                variant = Variant.AES_GCM_SIV_CRUNCHY;
                            }
                        } else {
                            variant = Variant.AES_GCM_SIV_TINK;
                        }
                        AesGcmSivParameters parameters = new AesGcmSivParameters(keySize, variant);
                        KeyBuilder builder = new KeyBuilder(5, false);
                        builder.keyBytes = null;
                        builder.idRequirement = null;
                        builder.parameters = parameters;
                        byte[] keyValue = protoKey.getKeyValue().toByteArray();
                        builder.keyBytes = new CachePolicy(Bytes.copyFrom(keyValue));
                        builder.idRequirement = (Integer) listener.idRequirement;
                        return builder.buildGcmSivKey();
                    } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException keyPart) {
                        throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                    }
                }
            // This branch performs no key size check. The key material, variant and id requirement
            // go straight to ChaCha20Poly1305Parameters.create, whose result is returned as the
            // key.
            case 13:
                {
                    if (!((String) listener.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                        throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                    }
                    try {
                        ChaCha20Poly1305Key protoKey = ChaCha20Poly1305Key.parseFrom((com.google.crypto.tink.shaded.protobuf.ByteString) listener.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.a());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        OutputPrefixType prefixType = (OutputPrefixType) listener.outputPrefixType;
                        int ordinal = prefixType.ordinal();
                        // Declared without a starting value because ordinal 3 assigns NO_PREFIX
                        // explicitly; the rest of the mapping matches the AES branches.
                        Variant variant;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    variant = Variant.CHACHA20_POLY1305_NO_PREFIX;
                                } else {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.CHACHA20_POLY1305_CRUNCHY;
                                }
                            } else {
                                variant = Variant.CHACHA20_POLY1305_CRUNCHY;
                            }
                        } else {
                            variant = Variant.CHACHA20_POLY1305_TINK;
                        }
                        byte[] keyValue = protoKey.getKeyValue().toByteArray();
                        return ChaCha20Poly1305Parameters.create(variant, new CachePolicy(Bytes.copyFrom(keyValue)), (Integer) listener.idRequirement);
                    } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException keyPart) {
                        throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                    }
                }
            // Reached by mode 14 and by every mode outside 10 to 13, including negative ones.
            // Parses XChaCha20Poly1305 keys exactly as the ChaCha20Poly1305 branch parses its
            // keys, with no key size check.
            default:
                {
                    if (!((String) listener.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                        throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                    }
                    try {
                        XChaCha20Poly1305Key protoKey = XChaCha20Poly1305Key.parseFrom((com.google.crypto.tink.shaded.protobuf.ByteString) listener.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.a());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        OutputPrefixType prefixType = (OutputPrefixType) listener.outputPrefixType;
                        int ordinal = prefixType.ordinal();
                        Variant variant;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    variant = Variant.XCHACHA20_POLY1305_NO_PREFIX;
                                } else {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.XCHACHA20_POLY1305_CRUNCHY;
                                }
                            } else {
                                variant = Variant.XCHACHA20_POLY1305_CRUNCHY;
                            }
                        } else {
                            variant = Variant.XCHACHA20_POLY1305_TINK;
                        }
                        byte[] keyValue = protoKey.getKeyValue().toByteArray();
                        return XChaCha20Poly1305Parameters.create(variant, new CachePolicy(Bytes.copyFrom(keyValue)), (Integer) listener.idRequirement);
                    } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException keyPart) {
                        throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                    }
                }
        }
    }

    /**
     * Ignores the mode. The argument must be a ReleasableHolder, otherwise the cast throws
     * ClassCastException, and release is called on its resource field.
     */
    @Override
    public final void accept(Object holder) {
        ((ReleasableHolder) holder).resource.release();
    }

    /**
     * Picks a projection by mode. Mode 9 returns the input itself once the cast to ResultItem
     * succeeds, and 15 and 16 read positionUs or value from a ReaderEvent. Every other mode reads
     * positionUs and maps the sentinel -9223372036854775807L to 0. Primitive results come back
     * boxed.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 9:
                return (ResultItem) input;
            case 15:
                return ((ReaderEvent) input).positionUs;
            case 16:
                return ((ReaderEvent) input).value;
            default:
                {
                    // Example: positionUs -9223372036854775807 yields 0L, while 2500000 is
                    // returned unchanged; any other negative value also passes through as it is.
                    long positionUs = ((ReaderEvent) input).positionUs;
                    return positionUs == -9223372036854775807L ? 0L : positionUs;
                }
        }
    }

    /**
     * Ignores the mode and compares the four frame-id bytes with two fixed sequences. When
     * majorVersion is 2 the fourth byte is not compared, so 67, 79, 77 matches whatever id3 is,
     * while other versions also need id3 to be 77. The second sequence, 77, 76, 76 with fourth
     * byte 84, follows the same rule.
     */
    @Override
    public final boolean isId3FrameId(int majorVersion, int id0, int id1, int id2, int id3) {
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    /**
     * Rebuilds one media object from a Bundle, with the mode choosing the type. The locals
     * declared first are shared defaults: null for an absent key-set id or local configuration, 1
     * for the capture policy and 0 for spatialization. index also counts initialization data
     * entries in mode 23. Modes 26 and 28 throw when a required value is absent, and modes 22, 24
     * and 27 pass their consistency checks to Logger.checkArgument.
     */
    @Override
    public final ListenerEvent fromBundle(Bundle bundle) {
        int mode = this.mode;
        byte[] missingBytes = null;
        TrackGroupInfo missingTrackGroupInfo = null;
        int one = 1;
        int index = 0;
        switch (mode) {
            case 1:
                {
                    // An absent group list gives content with an empty IconItem array; otherwise
                    // Logger.fromBundleList restores each entry through IconItem.CREATOR and the
                    // results are collected into an array.
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(ThemeModeIconContent.KEY_GROUPS);
                    ThemeModeIconContent content;
                    if (parcelableArrayList == null) {
                        IconItem[] items = new IconItem[0];
                        content = new ThemeModeIconContent(items);
                    } else {
                        IconItem[] items = (IconItem[]) Logger.fromBundleList(IconItem.CREATOR, parcelableArrayList).toArray(new IconItem[0]);
                        content = new ThemeModeIconContent(items);
                    }
                    return content;
                }
            case 18:
                {
                    // Each list element is cast to Bundle and restored through Segment.CREATOR,
                    // the same path mode 19 takes. A missing list gives zero segments, so a bundle
                    // holding only a start position yields an empty SegmentList starting there.
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(SegmentList.KEY_SEGMENTS);
                    Segment[] segments;
                    if (parcelableArrayList == null) {
                        segments = new Segment[0];
                    } else {
                        segments = new Segment[parcelableArrayList.size()];
                        for (int i = 0; i < parcelableArrayList.size(); i++) {
                            segments[i] = (Segment) Segment.CREATOR.fromBundle((Bundle) parcelableArrayList.get(i));
                        }
                    }
                    // When absent, the start defaults to 0, the duration to -9223372036854775807L
                    // and the removed count to 0.
                    long startPositionUs = bundle.getLong(SegmentList.KEY_START_POSITION_US, 0L);
                    long durationUs = bundle.getLong(SegmentList.KEY_DURATION_US, -9223372036854775807L);
                    int removedCount = bundle.getInt(SegmentList.KEY_REMOVED_COUNT, 0);
                    return new SegmentList(segments, startPositionUs, durationUs, removedCount);
                }
            case 19:
                {
                    // Bundle getters without a default return 0 or false for absent keys, so the
                    // time, counts, resume offset and server-side flag read as zero or false when
                    // missing. Only the arrays and the Uri list get explicit empty substitutes
                    // below.
                    long timeUs = bundle.getLong(Segment.KEY_TIME_US);
                    int count = bundle.getInt(Segment.KEY_COUNT);
                    int originalCount = bundle.getInt(Segment.KEY_ORIGINAL_COUNT);
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(Segment.KEY_URIS);
                    int[] intArray = bundle.getIntArray(Segment.KEY_STATES);
                    long[] longArray = bundle.getLongArray(Segment.KEY_DURATIONS_US);
                    long resumeOffsetUs = bundle.getLong(Segment.KEY_CONTENT_RESUME_OFFSET_US);
                    boolean serverSideInserted = bundle.getBoolean(Segment.KEY_IS_SERVER_SIDE_INSERTED);
                    int[] states = intArray == null ? new int[0] : intArray;
                    Uri[] emptyUris = new Uri[0];
                    // toArray with the empty Uri array returns a Uri[] sized to the list; the list
                    // must hold only Uri elements, or the copy throws ArrayStoreException.
                    Uri[] uris = parcelableArrayList != null ? (Uri[]) parcelableArrayList.toArray(emptyUris) : emptyUris;
                    long[] durationsUs = longArray == null ? new long[0] : longArray;
                    return new Segment(timeUs, count, originalCount, states, uris, durationsUs, resumeOffsetUs, serverSideInserted);
                }
            case 20:
                {
                    // containsKey decides each field because the defaults differ. Usage and
                    // capture policy default to 1, while content type, flags and spatialization
                    // default to 0; spatialization takes index, which is still 0 at this point.
                    String contentTypeKey = AudioAttributes.KEY_CONTENT_TYPE;
                    int contentType = bundle.containsKey(contentTypeKey) ? bundle.getInt(contentTypeKey) : 0;
                    String flagsKey = AudioAttributes.KEY_FLAGS;
                    int flags = bundle.containsKey(flagsKey) ? bundle.getInt(flagsKey) : 0;
                    String usageKey = AudioAttributes.KEY_USAGE;
                    int usage = bundle.containsKey(usageKey) ? bundle.getInt(usageKey) : 1;
                    String capturePolicyKey = AudioAttributes.KEY_ALLOWED_CAPTURE_POLICY;
                    int capturePolicy = bundle.containsKey(capturePolicyKey) ? bundle.getInt(capturePolicyKey) : one;
                    String spatializationKey = AudioAttributes.KEY_SPATIALIZATION_BEHAVIOR;
                    int spatialization = bundle.containsKey(spatializationKey) ? bundle.getInt(spatializationKey) : index;
                    return new AudioAttributes(contentType, flags, usage, capturePolicy, spatialization);
                }
            case 21:
                {
                    Object defaultInfo = ImageInfo.DEFAULT;
                    // Each absent integer field becomes -1 and an absent HDR array stays null. The
                    // constructor takes the two bit depths before the HDR bytes, which is not the
                    // order they are read in.
                    int colorSpace = bundle.getInt(ImageInfo.KEY_COLOR_SPACE, -1);
                    int colorRange = bundle.getInt(ImageInfo.KEY_COLOR_RANGE, -1);
                    int colorTransfer = bundle.getInt(ImageInfo.KEY_COLOR_TRANSFER, -1);
                    byte[] byteArray = bundle.getByteArray(ImageInfo.KEY_HDR_STATIC_INFO);
                    int lumaBitdepth = bundle.getInt(ImageInfo.KEY_LUMA_BITDEPTH, -1);
                    int chromaBitdepth = bundle.getInt(ImageInfo.KEY_CHROMA_BITDEPTH, -1);
                    return new ImageInfo(colorSpace, colorRange, colorTransfer, lumaBitdepth, chromaBitdepth, byteArray);
                }
            case 22:
                {
                    // Absent playback type and volumes default to 0, and an absent routing
                    // controller id is null.
                    int playbackType = bundle.getInt(ConfigItem.KEY_PLAYBACK_TYPE, 0);
                    int minVolume = bundle.getInt(ConfigItem.KEY_MIN_VOLUME, 0);
                    int maxVolume = bundle.getInt(ConfigItem.KEY_MAX_VOLUME, 0);
                    String string = bundle.getString(ConfigItem.KEY_ROUTING_CONTROLLER_ID);
                    // The builder is created with the playback type; its c, d and e fields then
                    // receive the min volume, the max volume and the id before a() produces the
                    // result.
                    androidx.datastore.preferences.protobuf.h_2 builder = new androidx.datastore.preferences.protobuf.h_2(playbackType);
                    builder.c = minVolume;
                    builder.d = maxVolume;
                    // checkArgument receives false only when the playback type is 0 and a routing
                    // controller id is present. Type 1 with an id, or type 0 without one, both
                    // pass true.
                    Logger.checkArgument(playbackType == 0 && string != null ? false : one != 0);
                    builder.e = string;
                    return builder.a();
                }
            case 23:
                {
                    // Each scalar field falls back to the matching field of Format.DEFAULT. Each
                    // string or parcelable field falls back to the default's value whenever
                    // getString or getParcelable returns null.
                    Format defaults = Format.DEFAULT;
                    FormatBuilder builder = new FormatBuilder();
                    // The class loader is set before any getParcelable call so that the
                    // TrackMetadata and DrmData parcelables are unmarshalled with it.
                    if (bundle != null) {
                        ClassLoader classLoader = Logger.class.getClassLoader();
                        int sdkInt = Platform.SDK_INT;
                        bundle.setClassLoader(classLoader);
                    }
                    String string = bundle.getString(Format.KEY_ID);
                    String defaultId = defaults.id;
                    builder.id = string == null ? defaultId : string;
                    String string1 = bundle.getString(Format.KEY_LABEL);
                    String defaultLabel = defaults.label;
                    builder.label = string1 == null ? defaultLabel : string1;
                    String string2 = bundle.getString(Format.KEY_LANGUAGE);
                    String defaultLanguage = defaults.language;
                    builder.language = string2 == null ? defaultLanguage : string2;
                    builder.selectionFlags = bundle.getInt(Format.KEY_SELECTION_FLAGS, defaults.selectionFlags);
                    builder.roleFlags = bundle.getInt(Format.KEY_ROLE_FLAGS, defaults.roleFlags);
                    builder.averageBitrate = bundle.getInt(Format.KEY_AVERAGE_BITRATE, defaults.averageBitrate);
                    builder.peakBitrate = bundle.getInt(Format.KEY_PEAK_BITRATE, defaults.peakBitrate);
                    String string3 = bundle.getString(Format.KEY_CODECS);
                    String defaultCodecs = defaults.codecs;
                    builder.codecs = string3 == null ? defaultCodecs : string3;
                    TrackMetadata parcelable = (TrackMetadata) bundle.getParcelable(Format.KEY_METADATA);
                    TrackMetadata defaultMetadata = defaults.metadata;
                    builder.metadata = parcelable == null ? defaultMetadata : parcelable;
                    String string4 = bundle.getString(Format.KEY_CONTAINER_MIME_TYPE);
                    String defaultContainerMimeType = defaults.containerMimeType;
                    builder.containerMimeType = string4 == null ? defaultContainerMimeType : string4;
                    String string5 = bundle.getString(Format.KEY_SAMPLE_MIME_TYPE);
                    String defaultSampleMimeType = defaults.sampleMimeType;
                    builder.sampleMimeType = string5 == null ? defaultSampleMimeType : string5;
                    builder.maxInputSize = bundle.getInt(Format.KEY_MAX_INPUT_SIZE, defaults.maxInputSize);
                    ArrayList list = new ArrayList<>();
                    // Initialization data entries are stored under numbered keys until the first missing one.
                    while (true) {
                        // The suffix is the index in base 36, so entries 0 to 9 use _0 to _9 and
                        // the eleventh uses _a. With _0 and _1 present and _2 absent, the list
                        // holds two arrays, and an entry stored under _3 is never read.
                        byte[] byteArray = bundle.getByteArray(Format.KEY_INITIALIZATION_DATA + "_" + Integer.toString(index, 36));
                        if (byteArray == null) {
                            builder.initializationData = list;
                            // Once the list is complete, all remaining fields are read and the
                            // Format is returned; DRM init data and projection data have no
                            // default and stay null when absent.
                            builder.drmInitData = (DrmData) bundle.getParcelable(Format.KEY_DRM_INIT_DATA);
                            builder.subsampleOffsetUs = bundle.getLong(Format.KEY_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                            builder.width = bundle.getInt(Format.KEY_WIDTH, defaults.width);
                            builder.height = bundle.getInt(Format.KEY_HEIGHT, defaults.height);
                            builder.frameRate = bundle.getFloat(Format.KEY_FRAME_RATE, defaults.frameRate);
                            builder.rotationDegrees = bundle.getInt(Format.KEY_ROTATION_DEGREES, defaults.rotationDegrees);
                            builder.pixelWidthHeightRatio = bundle.getFloat(Format.KEY_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                            builder.projectionData = bundle.getByteArray(Format.KEY_PROJECTION_DATA);
                            builder.stereoMode = bundle.getInt(Format.KEY_STEREO_MODE, defaults.stereoMode);
                            Bundle bundle1 = bundle.getBundle(Format.KEY_COLOR_INFO);
                            // Color info is set only when its nested bundle exists; otherwise the
                            // builder keeps the value FormatBuilder started with.
                            if (bundle1 != null) {
                                builder.colorInfo = (ImageInfo) ImageInfo.CREATOR.fromBundle(bundle1);
                            }
                            builder.channelCount = bundle.getInt(Format.KEY_CHANNEL_COUNT, defaults.channelCount);
                            builder.sampleRate = bundle.getInt(Format.KEY_SAMPLE_RATE, defaults.sampleRate);
                            builder.pcmEncoding = bundle.getInt(Format.KEY_PCM_ENCODING, defaults.pcmEncoding);
                            builder.encoderDelay = bundle.getInt(Format.KEY_ENCODER_DELAY, defaults.encoderDelay);
                            builder.encoderPadding = bundle.getInt(Format.KEY_ENCODER_PADDING, defaults.encoderPadding);
                            builder.accessibilityChannel = bundle.getInt(Format.KEY_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                            builder.tileCountHorizontal = bundle.getInt(Format.KEY_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                            builder.tileCountVertical = bundle.getInt(Format.KEY_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                            builder.cryptoType = bundle.getInt(Format.KEY_CRYPTO_TYPE, defaults.cryptoType);
                            return new Format(builder);
                        }
                        list.add(byteArray);
                        index++;
                    }
                }
            case 24:
                {
                    // checkArgument receives true only when the stored rating type is 0; a missing
                    // key reads as -1 and so passes false.
                    Logger.checkArgument(bundle.getInt(Flags.KEY_RATING_TYPE, -1) != 0 ? false : one != 0);
                    Options options;
                    // An unrated bundle gives the no-argument Options, while a rated one carries
                    // its boolean value, which defaults to false.
                    if (bundle.getBoolean(Options.KEY_RATED, false)) {
                        boolean value = bundle.getBoolean(Options.KEY_VALUE, false);
                        options = new Options(value);
                    } else {
                        options = new Options();
                    }
                    return options;
                }
            case 25:
                {
                    // getString with a default returns the empty string when the id is absent, so
                    // the null check on the next line does not fire for a missing key.
                    String string = bundle.getString(ItemHolder.KEY_MEDIA_ID, "");
                    string.getClass();
                    // Each nested bundle is decoded by its type's CREATOR. Absent ones become the
                    // shared UNSET or EMPTY constants, except the local configuration, which
                    // becomes null.
                    Bundle bundle1 = bundle.getBundle(ItemHolder.KEY_LIVE_CONFIGURATION);
                    Timeline timeline = bundle1 == null ? Timeline.UNSET : (Timeline) Timeline.CREATOR.fromBundle(bundle1);
                    Bundle bundle2 = bundle.getBundle(ItemHolder.KEY_MEDIA_METADATA);
                    Metadata metadata = bundle2 == null ? Metadata.EMPTY : (Metadata) Metadata.CREATOR.fromBundle(bundle2);
                    Bundle bundle3 = bundle.getBundle(ItemHolder.KEY_CLIPPING_PROPERTIES);
                    Window window = bundle3 == null ? Window.UNSET : (Window) WindowDefaults.CREATOR.fromBundle(bundle3);
                    Bundle bundle4 = bundle.getBundle(ItemHolder.KEY_REQUEST_METADATA);
                    Text text = bundle4 == null ? Text.EMPTY : (Text) Text.CREATOR.fromBundle(bundle4);
                    Bundle bundle5 = bundle.getBundle(ItemHolder.KEY_LOCAL_CONFIGURATION);
                    TrackGroupInfo trackGroupInfo = bundle5 != null ? (TrackGroupInfo) TrackGroupInfo.CREATOR.fromBundle(bundle5) : missingTrackGroupInfo;
                    // Constructor order differs from read order: the clipping Window comes second
                    // and the live-configuration Timeline fourth.
                    return new ItemHolder(string, window, trackGroupInfo, timeline, metadata, text);
                }
            case 26:
                {
                    // The ad tag Uri is required; getClass throws NullPointerException when it is
                    // absent, before any builder is made.
                    Uri parcelable = (Uri) bundle.getParcelable(Source.KEY_AD_TAG_URI);
                    parcelable.getClass();
                    SourceBuilder builder = new SourceBuilder();
                    builder.adTagUri = parcelable;
                    return new Source(builder);
                }
            case 27:
                {
                    // Positions default to the values in WindowDefaults.UNSET. The start must be
                    // zero or more. The end check passes false only for a negative end other than
                    // Long.MIN_VALUE, so an end of -1 fails while Long.MIN_VALUE or 0 passes.
                    WindowBuilder builder = new WindowBuilder();
                    String startKey = WindowDefaults.KEY_START_POSITION_MS;
                    WindowDefaults defaults = WindowDefaults.UNSET;
                    long startPositionMs = bundle.getLong(startKey, defaults.startPositionMs);
                    Logger.checkArgument(startPositionMs >= 0L);
                    builder.startPositionMs = startPositionMs;
                    long endPositionMs = bundle.getLong(WindowDefaults.KEY_END_POSITION_MS, defaults.endPositionMs);
                    Logger.checkArgument(endPositionMs != Long.MIN_VALUE && endPositionMs < 0L ? false : one != 0);
                    builder.endPositionMs = endPositionMs;
                    builder.relativeToLiveWindow = bundle.getBoolean(WindowDefaults.KEY_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
                    builder.relativeToDefaultPosition = bundle.getBoolean(WindowDefaults.KEY_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
                    builder.startsAtKeyFrame = bundle.getBoolean(WindowDefaults.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                    return new Window(builder);
                }
            case 28:
                {
                    // The scheme string is required and must be in UUID form. A null string throws
                    // NullPointerException here, and a malformed one makes UUID.fromString throw
                    // IllegalArgumentException.
                    String string = bundle.getString(DrmConfig.KEY_SCHEME);
                    string.getClass();
                    UUID uuid = UUID.fromString(string);
                    Uri parcelable = (Uri) bundle.getParcelable(DrmConfig.KEY_LICENSE_URI);
                    String headersKey = DrmConfig.KEY_LICENSE_REQUEST_HEADERS;
                    BaseBundle emptyBundle = Bundle.EMPTY;
                    // An absent header bundle is replaced by Bundle.EMPTY, which the identity
                    // check below turns into the shared empty map without iterating.
                    BaseBundle headersBundle = bundle.getBundle(headersKey);
                    if (headersBundle == null) {
                        headersBundle = emptyBundle;
                    }
                    ImmutableMap emptyHeaders = ImmutableMap.EMPTY;
                    MapView headers;
                    if (headersBundle == emptyBundle) {
                        headers = emptyHeaders;
                    } else {
                        HashMap map = new HashMap<>();
                        if (headersBundle != emptyBundle) {
                            // Only entries that getString returns as non-null are kept, so keys
                            // holding null or non-string values are left out of the headers.
                            for (String key : headersBundle.keySet()) {
                                String headerValue = headersBundle.getString(key);
                                if (headerValue != null) {
                                    map.put(key, headerValue);
                                }
                            }
                        }
                        headers = MapView.copyOf(map);
                    }
                    boolean multiSession = bundle.getBoolean(DrmConfig.KEY_MULTI_SESSION, false);
                    boolean playClearContent = bundle.getBoolean(DrmConfig.KEY_PLAY_CLEAR_CONTENT_WITHOUT_KEY, false);
                    boolean forceDefaultLicenseUri = bundle.getBoolean(DrmConfig.KEY_FORCE_DEFAULT_LICENSE_URI, false);
                    String trackTypesKey = DrmConfig.KEY_FORCED_SESSION_TRACK_TYPES;
                    ArrayList list = new ArrayList<>();
                    // An absent track-type list becomes an empty ImmutableList.
                    ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(trackTypesKey);
                    ImmutableList trackTypes = ImmutableList.copyOf(integerArrayList != null ? integerArrayList : list);
                    byte[] byteArray = bundle.getByteArray(DrmConfig.KEY_KEY_SET_ID);
                    // The builder's header map and track types are first set to empty defaults,
                    // then replaced by the decoded values.
                    DrmBuilder builder = new DrmBuilder(0);
                    builder.scheme = uuid;
                    builder.licenseRequestHeaders = emptyHeaders;
                    builder.forcedSessionTrackTypes = ListDefaults.EMPTY;
                    builder.licenseUri = parcelable;
                    builder.licenseRequestHeaders = MapView.copyOf(headers);
                    builder.multiSession = multiSession;
                    builder.forceDefaultLicenseUri = forceDefaultLicenseUri;
                    builder.playClearContentWithoutKey = playClearContent;
                    builder.forcedSessionTrackTypes = ImmutableList.copyOf(trackTypes);
                    // Arrays.copyOf gives the config its own key-set id array, separate from the
                    // one held by the bundle; an absent id stays null.
                    builder.keySetId = byteArray != null ? Arrays.copyOf(byteArray, byteArray.length) : missingBytes;
                    return new DrmConfig(builder);
                }
            default:
                {
                    // Reached by every mode other than 1 and 18 to 28. When absent, the three
                    // offsets default to -9223372036854775807L and both speeds to -3.4028235E38F.
                    Object unset = Timeline.UNSET;
                    long targetOffsetMs = bundle.getLong(Timeline.KEY_TARGET_OFFSET_MS, -9223372036854775807L);
                    long minOffsetMs = bundle.getLong(Timeline.KEY_MIN_OFFSET_MS, -9223372036854775807L);
                    long maxOffsetMs = bundle.getLong(Timeline.KEY_MAX_OFFSET_MS, -9223372036854775807L);
                    float minSpeed = bundle.getFloat(Timeline.KEY_MIN_PLAYBACK_SPEED, -3.4028235E38F);
                    float maxSpeed = bundle.getFloat(Timeline.KEY_MAX_PLAYBACK_SPEED, -3.4028235E38F);
                    return new Timeline(targetOffsetMs, minOffsetMs, maxOffsetMs, minSpeed, maxSpeed);
                }
        }
    }

    /**
     * Ignores the mode and returns the result of VisualTransformation.Companion.a for the given
     * text, cast to TransformedText.
     */
    @Override
    public final TransformedText filter(AnnotatedString text) {
        Object transformedText = VisualTransformation.Companion.a(text);
        return (TransformedText) transformedText;
    }

    /**
     * Modes 5 and 6 select ColorSpaces.a and ColorSpaces.b, and every other mode Rgb.h. x is
     * passed through unchanged and the function's result is returned as it is.
     */
    @Override
    public final double invoke(double x) {
        switch (this.mode) {
            case 5:
                return ColorSpaces.a(x);
            case 6:
                return ColorSpaces.b(x);
            default:
                return Rgb.h(x);
        }
    }

    /**
     * Mode 3 delegates to SnapPositionInLayout.Companion.a and every other mode to PagerStateKt.a;
     * both receive the five arguments unchanged and in the same order.
     */
    @Override
    public final int position(int layoutSize, int itemSize, int beforeContentPadding, int afterContentPadding, int itemIndex) {
        switch (this.mode) {
            case 3:
                return SnapPositionInLayout.Companion.a(layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex);
            default:
                return PagerStateKt.a(layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex);
        }
    }
}
