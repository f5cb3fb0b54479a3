/*
 * Wraps one object in delegate and gives it behaviour that depends on which constructor built it:
 * each method casts delegate to the type it works on, so a holder only serves the methods that
 * match what it holds. The work spans EBML element parsing into an MkvExtractor's block and track
 * state, HTML text extraction into a StringBuilder, JSON list encoding and decoding with empty
 * fallbacks, swipe-dismissing a view, profile-install result logging, HLS period preparation and
 * paging snapshot refreshes. The parsing methods depend on call order: readBinaryElement resumes
 * from the extractor's blockState, and integer elements set cluster time and track durations that
 * later blocks read.
 */
package app.media

import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.core.view.ViewCompat
import androidx.profileinstaller.ProfileInstallReceiver
import app.accessibility.ViewAction
import app.checks.Checks
import app.common.ColorInfoMapper
import app.common.MediaParseException
import androidx.media3.common.TrackGroup as TrackGroupInfo
import app.compat.ContentDelegate
import app.compat.ContentInfoBase
import app.data.sources.JsonConfig
import app.extractor.EncryptionData
import androidx.media3.extractor.ExtractorInput as ExtractorSource
import app.hls.HlsPeriod
import app.hls.HlsSampleStream
import app.hls.KeyCacheMap
import org.jsoup.nodes.CDataNode as HtmlCData
import app.html.HtmlElement
import org.jsoup.nodes.Node as HtmlNode
import app.html.HtmlText
import org.jsoup.select.NodeVisitor as TreeVisitor
import app.inputcontent.ContentInfoApi25
import app.mkv.MkvExtractor
import app.paging.PagingItems
import app.paging.PagingItemsCallback
import app.profile.InstallDiagnostics
import app.runner.RunnerQueue
import androidx.media3.exoplayer.source.SequenceableLoader.Callback as LoaderCallback
import app.source.TrackGroupList
import app.text.Whitespace
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.swipeDirection
import com.elnodor.data.local.entity.ContentType
import com.elnodor.data.local.entity.SyncStatus
import com.elnodor.domain.model.SubTask
import java.util.Arrays
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Implements several unrelated callback interfaces at once; each override casts delegate without a
 * check, so only the interface matching the held object can be used.
 */
class DelegatingHolder : TreeVisitor, LoaderCallback<HlsSampleStream>, InstallDiagnostics, ViewAction {
    /**
     * Set once by a constructor. A cast in a method throws ClassCastException when it holds
     * another type, except in the JSON helpers, where the try block turns that into the empty
     * fallback.
     */
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    companion object {
        /**
         * valueOf throws for any text that is not an exact constant name, so unknown or
         * differently cased text maps to UNKNOWN instead of failing.
         */
        @JvmStatic
        fun parseContentType(value: String): ContentType {
            return try {
                ContentType.valueOf(value)
            } catch (e: Exception) {
                ContentType.UNKNOWN
            }
        }

        /**
         * Unrecognised text falls back to SYNCED rather than to an error, so unreadable stored
         * values are reported as synchronised.
         */
        @JvmStatic
        fun parseSyncStatus(value: String): SyncStatus {
            return try {
                SyncStatus.valueOf(value)
            } catch (e: Exception) {
                SyncStatus.SYNCED
            }
        }
    }

    /**
     * Dismisses the view at once when the behaviour allows it: the view is shifted by its full
     * width, made transparent and reported to the listener. Otherwise it returns false and leaves
     * the view untouched.
     */
    override fun perform(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            // Start-to-end in RTL and end-to-start in LTR both move the view left by its width;
            // every other combination moves it right.
            val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
            val direction = behavior.swipeDirection
            // Move the view fully off screen toward the side it would be swiped to
            view.offsetLeftAndRight(
                if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl ||
                    direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl
                ) -view.width else view.width
            )
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * Handles one binary element of contentSize bytes. Ids 161 and 163 carry block data and are
     * parsed through a state machine kept on the extractor; the other listed ids copy or check
     * their bytes into the current track or seek entry, and any unlisted id throws.
     */
    @Throws(MediaParseException::class)
    fun readBinaryElement(id: Int, contentSize: Int, input: ExtractorSource) {
        val extractor = delegate as MkvExtractor
        val varIntReader = extractor.varIntReader
        val tracks = extractor.tracks
        val seekEntryIdBytes = extractor.seekEntryIdBytes
        val scratch = extractor.scratch
        // blockState is 0 before the track number is read, 1 once it is, and 2 once sample sizes,
        // time and flags are set. It returns to 0 after a skipped block or after an id 163 block
        // has committed its samples.
        if (id == 161 || id == 163) {
            if (extractor.blockState == 0) {
                // The encoded length of the track number is kept because every later size
                // calculation subtracts it from contentSize.
                extractor.blockTrackNumber = varIntReader.readUnsignedVarInt(input, false, true, 8).toInt()
                extractor.blockTrackNumberLength = varIntReader.lastLength
                // No duration known yet for this block
                extractor.blockDurationUs = -9223372036854775807L
                extractor.blockState = 1
                scratch.reset(0)
            }
            val track = tracks.get(extractor.blockTrackNumber)
            // Blocks for tracks missing from the table are skipped. The track number bytes are
            // already consumed, so only the remainder of contentSize is skipped.
            if (track == null) {
                input.skipFully(contentSize - extractor.blockTrackNumberLength)
                extractor.blockState = 0
                return
            }
            // Throws when the track has no output, before any block header bytes are read.
            track.output!!
            if (extractor.blockState == 1) {
                // Scratch now holds a two-byte timecode at indices 0 and 1 and a flags byte at
                // index 2; bits 1 and 2 of the flags give the lacing mode, from 0 to 3.
                extractor.readScratch(input, 3)
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    extractor.blockSampleCount = 1
                    var sizes = extractor.blockSampleSizes
                    sizes = if (sizes == null) {
                        IntArray(1)
                    } else if (sizes.size < 1) {
                        IntArray(Math.max(sizes.size * 2, 1))
                    } else {
                        sizes
                    }
                    extractor.blockSampleSizes = sizes
                    // Without lacing, the block holds one sample that fills the rest: contentSize
                    // 100 with a one-byte track number gives 100 - 1 - 3 = 96 bytes.
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                } else {
                    extractor.readScratch(input, 4)
                    // Byte 3 stores the sample count minus one, so counts run from 1 to 256.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    extractor.blockSampleCount = sampleCount
                    var sizes = extractor.blockSampleSizes
                    // The sizes array is reused across blocks and replaced only when it is too
                    // small, growing to at least double its length; entries past blockSampleCount
                    // keep earlier values.
                    sizes = if (sizes == null) {
                        IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        IntArray(Math.max(sizes.size * 2, sampleCount))
                    } else {
                        sizes
                    }
                    extractor.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Each size is a run of 0xff bytes ended by a smaller byte
                            var sampleIndex = 0
                            var totalSamplesSize = 0
                            var headerSize = 4
                            // Only the first count - 1 sizes are read here. For example, bytes
                            // 0xff then 0x10 give 255 + 16 = 271.
                            while (sampleIndex < extractor.blockSampleCount - 1) {
                                extractor.blockSampleSizes[sampleIndex] = 0
                                var byteValue: Int
                                do {
                                    // headerSize grows by one for each size byte, so it ends as
                                    // the full header length that the last sample's size is
                                    // computed from.
                                    extractor.readScratch(input, ++headerSize)
                                    byteValue = scratch.data[headerSize - 1].toInt() and 0xff
                                    extractor.blockSampleSizes[sampleIndex] += byteValue
                                } while (byteValue == 0xff)
                                totalSamplesSize += extractor.blockSampleSizes[sampleIndex]
                                sampleIndex++
                            }
                            // The last sample takes whatever remains of contentSize after the
                            // track number, the header and the sizes already read.
                            extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSamplesSize
                        } else {
                            if (lacing != 3) {
                                throw MediaParseException.malformed(null, "Unexpected lacing value: $lacing")
                            }
                            // Each size is a varint whose first set bit gives its length. The
                            // first size is absolute, and later ones are differences added to the
                            // previous size.
                            var sampleIndex = 0
                            var totalSamplesSize = 0
                            var headerSize = 4
                            while (sampleIndex < extractor.blockSampleCount - 1) {
                                extractor.blockSampleSizes[sampleIndex] = 0
                                headerSize++
                                extractor.readScratch(input, headerSize)
                                // A zero first byte has no length marker bit, so no length can be
                                // taken from it.
                                if (scratch.data[headerSize - 1].toInt() == 0) {
                                    throw MediaParseException.malformed(null, "No valid varint length mask found")
                                }
                                var readValue = 0L
                                for (bitIndex in 0 until 8) {
                                    // bitIndex equals the number of extra bytes that follow; the
                                    // marker bit is cleared from the first byte and the remaining
                                    // bytes are appended big-endian.
                                    val lengthMask = 1 shl (7 - bitIndex)
                                    if ((scratch.data[headerSize - 1].toInt() and lengthMask) != 0) {
                                        var readPosition = headerSize - 1
                                        headerSize += bitIndex
                                        extractor.readScratch(input, headerSize)
                                        readValue = (scratch.data[readPosition++].toInt() and 0xff and lengthMask.inv()).toLong()
                                        while (readPosition < headerSize) {
                                            readValue = (readValue shl 8) or (scratch.data[readPosition++].toInt() and 0xff).toLong()
                                        }
                                        // Sizes after the first are stored as signed differences
                                        if (sampleIndex > 0) {
                                            // Subtracting 2^(6 + 7n) - 1 centres the unsigned
                                            // value on zero: a one-byte 0x85 gives 5 - 63 = -58,
                                            // so that sample is 58 bytes shorter than the one
                                            // before it.
                                            readValue -= (1L shl (6 + bitIndex * 7)) - 1
                                        }
                                        break
                                    }
                                }
                                // The range is checked on the Long before conversion, so a value
                                // that would wrap as an Int is rejected instead.
                                if (readValue < Int.MIN_VALUE || readValue > Int.MAX_VALUE) {
                                    throw MediaParseException.malformed(null, "EBML lacing sample size out of range.")
                                }
                                var intReadValue = readValue.toInt()
                                val currentSizes = extractor.blockSampleSizes
                                if (sampleIndex != 0) {
                                    // Adding the previous size turns the decoded difference into
                                    // an absolute size.
                                    intReadValue += currentSizes[sampleIndex - 1]
                                }
                                currentSizes[sampleIndex] = intReadValue
                                totalSamplesSize += intReadValue
                                sampleIndex++
                            }
                            // As with the other lacing, the last sample is the remainder after the
                            // header and the summed sizes.
                            extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSamplesSize
                        }
                    } else {
                        // All samples share the same size
                        val sampleSize = contentSize - extractor.blockTrackNumberLength - 4
                        val count = extractor.blockSampleCount
                        // The space after the four-byte header is split with integer division: 396
                        // bytes over 4 samples gives 99 each.
                        Arrays.fill(sizes, 0, count, sampleSize / count)
                    }
                }
                val data = scratch.data
                // data[0] is not masked, so its sign extends and the timecode is a signed 16-bit
                // offset: bytes 0xFF 0xFE give -2.
                val timecode = (data[0].toInt() shl 8) or (data[1].toInt() and 0xff)
                val clusterTimecodeUs = extractor.clusterTimecodeUs
                // Block time is the scaled relative timecode plus the cluster time set earlier by
                // integer element 231.
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode.toLong()) + clusterTimecodeUs
                extractor.blockFlags =
                    if (track.type == 2 || id == 163 && (scratch.data[2].toInt() and 0x80) == 0x80) 1 else 0
                extractor.blockState = 2
                extractor.blockSampleIndex = 0
            }
            // For id 163, each sample is written and committed right away, with its time stepped
            // by the track's default sample duration.
            if (id == 163) {
                while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                    val sampleSize = extractor.writeSampleData(
                        input, track, extractor.blockSampleSizes[extractor.blockSampleIndex], false
                    )
                    // The offset is the default duration converted from ns to us: index 2 with
                    // 20,000,000 ns adds 40,000 us to the block time.
                    val sampleTimeUs = extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + extractor.blockTimeUs
                    extractor.commitSample(track, sampleTimeUs, extractor.blockFlags, sampleSize, 0)
                    extractor.blockSampleIndex++
                }
                // Resetting to 0 lets the next block start by reading its track number again.
                extractor.blockState = 0
                return
            }
            // For id 161, samples are only written. Each size slot is overwritten with what
            // writeSampleData returns, and blockState is left at 2, which the id 165 branch
            // requires.
            while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                val sizes = extractor.blockSampleSizes
                val index = extractor.blockSampleIndex
                sizes[index] = extractor.writeSampleData(input, track, sizes[index], true)
                extractor.blockSampleIndex++
            }
            return
        }
        when (id) {
            165 -> {
                // Honoured only while a block sits at state 2. The data is kept only for
                // additional id 4 on V_VP9 tracks and skipped for anything else.
                if (extractor.blockState == 2) {
                    val track = tracks.get(extractor.blockTrackNumber)
                    val blockAdditionalId = extractor.blockAdditionalId
                    val blockAdditionalData = extractor.blockAdditionalData
                    if (blockAdditionalId == 4 && "V_VP9" == track!!.codecId) {
                        blockAdditionalData.reset(contentSize)
                        input.readFully(blockAdditionalData.data, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                }
            }
            16877 -> {
                extractor.assertInTrackEntry(id)
                val currentTrack = extractor.currentTrack
                // The type comes from integer element 16871, so it must already have been read
                // within this track entry for the bytes to be kept.
                val addIdType = currentTrack.blockAddIdType
                // Only 'dvvC' and 'dvcC' configuration records are kept
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val bytes = ByteArray(contentSize)
                currentTrack.dolbyVisionConfigBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }
            16981 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }
            18402 -> {
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize)
                // Here the bytes are read before the track entry check, unlike the other
                // track-level elements.
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.cryptoData = EncryptionData(1, 0, 0, bytes)
            }
            21419 -> {
                if (contentSize < 0 || contentSize > 4) {
                    throw MediaParseException.malformed(null, "Unexpected SeekID size: $contentSize")
                }
                // The id is right-aligned in a zeroed four-byte buffer, so shorter ids read as the
                // same unsigned value: the two bytes 0x12 0x34 become 0x00001234.
                Arrays.fill(seekEntryIdBytes.data, 0.toByte())
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
                seekEntryIdBytes.setPosition(0)
                extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
            }
            25506 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.codecPrivate = bytes
                input.readFully(bytes, 0, contentSize)
            }
            30322 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.projectionData = bytes
                input.readFully(bytes, 0, contentSize)
            }
            else -> throw MediaParseException.malformed(null, "Unexpected id: $id")
        }
    }

    /**
     * Any failure, including delegate not being Json, yields the text of an empty JSON array
     * instead of an exception.
     */
    fun encodeStringList(value: List<String>): String {
        return try {
            val json = delegate as Json
            json.encodeToString(ListSerializer(String.serializer()), value)
        } catch (e: Exception) {
            "[]"
        }
    }

    /**
     * After a block element, adds one space when the next sibling is text or an inline element and
     * the buffer does not already end in whitespace, so words from adjacent nodes stay separated.
     */
    override fun tail(node: HtmlNode, depth: Int) {
        val accum = delegate as StringBuilder
        if (node is HtmlElement) {
            val next = node.nextSibling()
            if (node.tag.isBlock &&
                (next is HtmlText || next is HtmlElement && !next.tag.formatAsBlock) &&
                !HtmlText.endsWithWhitespace(accum)
            ) {
                accum.append(' ')
            }
        }
    }

    /**
     * Text outside whitespace-preserving parents, other than CDATA, is appended with runs of
     * whitespace collapsed, using whether the buffer already ends in whitespace. All other text is
     * copied unchanged.
     */
    override fun head(node: HtmlNode, depth: Int) {
        val accum = delegate as StringBuilder
        if (node is HtmlText) {
            val text = node.wholeText()
            if (!HtmlElement.preservesWhitespace(node.parentNode) && node !is HtmlCData) {
                Whitespace.appendNormalized(text, accum, HtmlText.endsWithWhitespace(accum))
                return
            }
            accum.append(text)
            return
        }
        if (node is HtmlElement) {
            // Block elements and br add a space only when text already exists and does not end in
            // whitespace, so these elements never put a space at the very start.
            if (accum.length > 0 && (node.tag.isBlock || node.normalName() == "br") && !HtmlText.endsWithWhitespace(accum)) {
                accum.append(' ')
            }
        }
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun encodeSubTasks(value: List<SubTask>): String {
        return try {
            val json = delegate as Json
            json.encodeToString(ListSerializer(SubTask.serializer()), value)
        } catch (e: Exception) {
            "[]"
        }
    }

    /**
     * The period, not the individual sample stream, is passed on, so the period's callback sees a
     * single source for all of its streams.
     */
    override fun onContinueLoadingRequested(source: HlsSampleStream) {
        val period = delegate as HlsPeriod
        period.periodCallback.onContinueLoadingRequested(period)
    }

    /**
     * Maps the result code to a name for logging. Unlisted codes, such as 9, log an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable; every other code is
        // logged at debug level. In every case the code is then handed to the receiver.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Stores one integer element into extractor state. Version and encoding checks throw for
     * unsupported values, track fields go into currentTrack, and unlisted ids are ignored without
     * error.
     */
    @Throws(MediaParseException::class)
    fun readIntegerElement(id: Int, value: Long) {
        val extractor = delegate as MkvExtractor
        when (id) {
            // Only order 0 and scope 1 are accepted; any other value ends parsing with a
            // malformed-input error.
            20529 -> if (value != 0L) {
                throw MediaParseException.malformed(null, "ContentEncodingOrder $value not supported")
            }
            20530 -> if (value != 1L) {
                throw MediaParseException.malformed(null, "ContentEncodingScope $value not supported")
            }
            131 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.type = value.toInt()
            }
            136 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }
            // Block durations are kept in microseconds, converted with the same scaling as the
            // timecodes.
            155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            159 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }
            // Each cue time is appended, pairing by index with the cluster positions added under
            // id 241.
            179 -> {
                extractor.assertInCues(id)
                extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value))
            }
            186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }
            215 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }
            // Later blocks add this cluster time to their own relative timecode.
            231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            238 -> extractor.blockAdditionalId = value.toInt()
            241 -> if (!extractor.seenCuePosition) {
                // Only the first position of each cue point is recorded
                extractor.assertInCues(id)
                extractor.cueClusterPositions.add(value)
                extractor.seenCuePosition = true
            }
            251 -> extractor.blockHasReference = true
            16871 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw MediaParseException.malformed(null, "ContentCompAlgo $value not supported")
            }
            17029 -> if (value < 1L || value > 2L) {
                throw MediaParseException.malformed(null, "DocTypeReadVersion $value not supported")
            }
            17143 -> if (value != 1L) {
                throw MediaParseException.malformed(null, "EBMLReadVersion $value not supported")
            }
            18401 -> if (value != 5L) {
                throw MediaParseException.malformed(null, "ContentEncAlgo $value not supported")
            }
            18408 -> if (value != 1L) {
                throw MediaParseException.malformed(null, "AESSettingsCipherMode $value not supported")
            }
            // Seek positions are stored relative to the segment content, so adding its start makes
            // them absolute: 100 with content starting at 4000 gives 4100.
            21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition
            21432 -> {
                val mode = value.toInt()
                extractor.assertInTrackEntry(id)
                // Only modes 0, 1, 3 and 15 are mapped, to 0, 2, 1 and 3; any other mode leaves
                // stereoMode unchanged.
                when (mode) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }
            21938 -> {
                extractor.assertInTrackEntry(id)
                val currentTrack = extractor.currentTrack
                currentTrack.hasColorInfo = true
                currentTrack.bitsPerChannel = value.toInt()
            }
            21945 -> {
                extractor.assertInTrackEntry(id)
                // Values 1 and 2 map to 2 and 1; any other value leaves colorRange as it was.
                when (value.toInt()) {
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                extractor.assertInTrackEntry(id)
                // A mapper result of -1 leaves the previous transfer in place. Unlike id 21947,
                // this element does not set hasColorInfo.
                val colorTransfer = ColorInfoMapper.transferFromIso(value.toInt())
                if (colorTransfer != -1) {
                    extractor.currentTrack.colorTransfer = colorTransfer
                }
            }
            21947 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
                // hasColorInfo is set even when the space maps to -1 and nothing is stored.
                val colorSpace = ColorInfoMapper.spaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
            21998 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }
            22203 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> extractor.discardPaddingNs = value
            30321 -> {
                extractor.assertInTrackEntry(id)
                // Only projection types 0 to 3 are copied; other values leave projectionType
                // unchanged.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                extractor.assertInTrackEntry(id)
                // Read by id 163 blocks to space out the times of laced samples.
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> extractor.timecodeScale = value
        }
    }

    /**
     * Reached through the callback's holder, whose delegate is the PagingItems. Any positive count
     * publishes a fresh presenter snapshot, while zero leaves the state untouched.
     */
    fun onItemsChanged(count: Int) {
        val holder = (delegate as PagingItemsCallback).holder
        if (count > 0) {
            val items = holder.delegate as PagingItems
            val snapshot = items.presenter.snapshot()
            items.snapshotState.value = snapshot
        }
    }

    /**
     * Insertions refresh the snapshot the same way as changes, and only for a positive count.
     */
    fun onItemsInserted(count: Int) {
        val holder = (delegate as PagingItemsCallback).holder
        if (count > 0) {
            val items = holder.delegate as PagingItems
            val snapshot = items.presenter.snapshot()
            items.snapshotState.value = snapshot
        }
    }

    /**
     * Each prepared stream lowers pendingPrepareCount. Only the call that brings it to zero or
     * below builds the track groups and reports the period as prepared.
     */
    fun onSampleStreamPrepared() {
        val period = delegate as HlsPeriod
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // Two passes: the first sums group counts to size the array, and the second copies the
        // groups in stream order. Streams with 2 and 3 groups fill slots 0-1, then 2-4.
        var totalTrackGroupCount = 0
        for (sampleStream in period.sampleStreams) {
            sampleStream.assertPrepared()
            totalTrackGroupCount += sampleStream.trackGroups.length
        }
        val trackGroups = arrayOfNulls<TrackGroupInfo>(totalTrackGroupCount)
        var trackGroupIndex = 0
        for (sampleStream in period.sampleStreams) {
            sampleStream.assertPrepared()
            val groupCount = sampleStream.trackGroups.length
            for (groupIndex in 0 until groupCount) {
                sampleStream.assertPrepared()
                trackGroups[trackGroupIndex++] = sampleStream.trackGroups.get(groupIndex)
            }
        }
        period.trackGroups = TrackGroupList(trackGroups)
        // The callback runs only after trackGroups is assigned, so it can read the combined list.
        period.periodCallback.onPrepared(period)
    }

    /**
     * Removals refresh the snapshot like the other change callbacks, and only for a positive
     * count.
     */
    fun onItemsRemoved(count: Int) {
        val holder = (delegate as PagingItemsCallback).holder
        if (count > 0) {
            val items = holder.delegate as PagingItems
            val snapshot = items.presenter.snapshot()
            items.snapshotState.value = snapshot
        }
    }

    /**
     * coroutineScope waits for every child the block starts before it returns or rethrows. A
     * RunnerCancelledException raised for this holder ends the call normally.
     */
    suspend fun runIsolated(block: IsolatedBlock) {
        try {
            coroutineScope {
                block.invoke()
            }
        } catch (e: RunnerCancelledException) {
            // Only cancellations raised for this runner are swallowed
            if (e.runner !== this) {
                throw e
            }
        }
    }

    /**
     * Malformed text, or a delegate that is not Json, gives an empty list, so callers get the same
     * result for bad input and for an empty stored list.
     */
    fun decodeStringList(value: String): List<String> {
        return try {
            val json = delegate as Json
            json.decodeFromString(ListSerializer(String.serializer()), value)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Same fallback as decodeStringList: any failure while decoding SubTask elements yields an
     * empty list.
     */
    fun decodeSubTasks(value: String): List<SubTask> {
        return try {
            val json = delegate as Json
            json.decodeFromString(ListSerializer(SubTask.serializer()), value)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * kind selects the delegate: 6 builds a KeyCacheMap, 8 a SparseArray, and any other value a
     * lenient Json, which the JSON helpers require.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            6 -> KeyCacheMap(5, 1.0f, false)
            8 -> SparseArray<Any>()
            else -> Json(builderAction = JsonConfig.LENIENT_JSON)
        }
    }

    constructor(flag: Boolean) {
        delegate = RunnerQueue(this, flag)
    }

    constructor(content: ContentDelegate) {
        Checks.notNull(content)
        delegate = content
    }

    /**
     * SDK 25 and above get ContentInfoApi25; older releases get ContentInfoBase with the same
     * three arguments.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) {
        delegate = if (Build.VERSION.SDK_INT >= 25) {
            ContentInfoApi25(uri, description, linkUri)
        } else {
            ContentInfoBase(uri, description, linkUri)
        }
    }
}
