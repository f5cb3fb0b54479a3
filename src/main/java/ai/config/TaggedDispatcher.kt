/*
 * Bundles many unrelated callbacks into one class whose behavior depends on the constructor used:
 * two untyped slots, first and second, hold the collaborators, and each method casts them to the
 * types it needs. The media methods search a window of peeked bytes for the timestamp nearest a
 * target, parse WebVTT-style subtitles including CSS style blocks, serialize event messages into a
 * reused buffer, and forward media-source events to a dispatcher after resolving the period id.
 * Other methods back a per-class serializer cache, SQL argument binding, work tag lookup, font and
 * animator callbacks, rule tree traversal and a Retrofit call adapter. A method whose casts do not
 * match the objects stored for an instance throws at that cast.
 */
package ai.config

import app.adapters.b0_2
import app.adapters.d0_2
import app.adapters.f0_2
import androidx.media3.exoplayer.source.MediaLoadData as x_2
import android.animation.Animator
import android.net.Uri
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.SparseIntArray
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.work.impl.WorkDatabase_Impl
import retrofit2.Call as w
import l2.r_2
import p2.c1_2
import p2.u0_2
import p2.v0_2
import p2.w0_2
import p2.y0_2
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.Collections
import java.util.concurrent.Executor
import kotlin.math.min

/**
 * Each instance serves only the overrides that match the objects its constructor stored; the
 * others are present but fail on their casts for that instance.
 */
class TaggedDispatcher : androidx.core.os.CancellationSignal.OnCancelListener, df.e_2, f5.e_2, gd.a1_2, i1.q_2, e4.i_2, i3.g_2, a3.j0_2, u2.l, e3.s_2 {
    /**
     * Kind tag set by every constructor; among the methods here only toString reads it, printing
     * the bracketed form for 17.
     */
    @JvmField
    var type: Int = 0
    /**
     * First collaborator slot, typed by the constructor: for example a ByteArrayOutputStream for
     * kind 15, the timestamp adjuster for kind 10, or the span wrapper that e creates lazily and g
     * returns.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second collaborator slot, paired with first: for kind 15 a DataOutputStream over first, for
     * kind 10 the buffer j searches, and for the event forwarders the object whose j field is the
     * dispatcher.
     */
    @JvmField
    var second: Any? = null

    /**
     * General constructor storing the kind and both slots as given; the other constructors fix the
     * kind and build the slot values themselves.
     */
    constructor(n: Int, first: Any?, second: Any?) {
        this.type = n; this.first = first; this.second = second
    }

    companion object {
        @JvmStatic
        fun countChunks(length: Int, step: Int): Int {
            var count = 0
            var current = 0
            for (i in 0..<length) {
                current++
                if (current != step) {
                    if (current > step) {
                        count++
                        current = 1
                    }
                } else {
                    count++
                    current = 0
                }
            }
            // With step at least 1, current is always below step here, so this extra count applies
            // only for step 0 or below; for example length 3, step 0 returns 4.
            return if ((current + 1) > step)
                count + 1
            else
                count
        }
    }

    /**
     * Returns the span wrapper that e creates on its first accepted call; it stays null until
     * then.
     */
    override fun g(): Any? {
        return first as i1.b0_2?
    }

    /**
     * Returns a cached serializer for key and its type arguments, calling the stored function only
     * when no result is cached yet.
     */
    override fun h(
        key: kotlin.reflect.KClass<*>,
        arguments: ArrayList<Any?>
    ): Any? {
        // The per-class entry comes from the map in second; when its reference yields null, the
        // entry's a, called with a fresh gd.p_2, supplies the holder that owns the per-arguments
        // cache.
        val cacheEntry = (second as gd.q_2).get(key.java) as gd.t0_2
        val reference = cacheEntry.reference.get()
        val cachedValue = (reference ?: cacheEntry.a(gd.p_2(0))) as gd.z0_2
        // The lookup key is the ordered list of gd.l0_2 wrappers of the arguments, so a cached
        // result belongs to one class entry and one argument list; each argument must be a KType
        // or the cast throws.
        val valueKeys = ArrayList<Any?>(wb.s_2.f0(arguments, 10))
        for (value in arguments) {
            valueKeys.add(gd.l0_2(value as kotlin.reflect.KType))
        }

        val cache = cachedValue.a
        var cachedResult = cache.get(valueKeys)
        if (cachedResult == null) {
            // Any throwable from the function is passed to o5.s_2.p; if that call returns, its
            // value is wrapped and cached just like a normal result.
            val result: Any? = try {
                @Suppress("UNCHECKED_CAST")
                (first as Function<*> as Function2<Any?, Any?, Any?>).invoke(key, arguments) as kotlinx.serialization.KSerializer<*>?
            } catch (e: Throwable) {
                o5.s_2.p(e)
            }

            val computed = vb.i_2(result)
            // putIfAbsent keeps the first value stored for these keys: when another caller stored
            // one first, that wrapper is used and computed is dropped, so all callers see one
            // stored result.
            cachedResult = cache.putIfAbsent(valueKeys, computed) ?: computed
        }

        // Unwraps the stored vb.i_2, whose value may be the result produced in the catch above.
        return (cachedResult as vb.i_2).h
    }

    /**
     * Binds the arguments kept by the kind-4 constructor onto statement through o5.s_2.h; second
     * is null when the query-only constructor was used.
     */
    override fun i(statement: androidx.sqlite.db.SupportSQLiteProgram) {
        @Suppress("UNCHECKED_CAST")
        o5.s_2.h(statement, second as Array<Any?>?)
    }

    /**
     * Returns a seek result for timeUs from at most one window of bytes after the input's current
     * position, using the adjuster in first to convert raw timestamps and the buffer in second as
     * the copy being scanned.
     */
    override fun j(
        m: i3.m_2,
        timeUs: Long
    ): i3.f_2 {
        var position = -1
        var lastScrPosition = -1
        var lastScrTimeUs = -9223372036854775807L
        val originalPosition = m.getPosition()
        // Fewer bytes are read near the end of the input: at position 1,000,000 of a
        // 1,010,000-byte input only 10,000 are read.
        val bytesToSearch = min(20_000L, m.getLength() - originalPosition).toInt()
        (second as r_2).C(bytesToSearch)
        m.y((second as r_2).a, 0, bytesToSearch)
        // Each code read needs 4 bytes; when the 4 bytes at the buffer position do not equal 442,
        // the scan moves on by a single byte, so it resyncs at any offset.
        while ((second as r_2).a() >= 4) {
            if (m3.b_2.a(
                    (second as r_2).b,
                    (second as r_2).a
                ) != 442
            ) {
                (second as r_2).G(1)
                continue
            }
            (second as r_2).G(4)
            // Reads the raw timestamp after the 442 code; the long -9223372036854775807 is the
            // sentinel this method uses for no timestamp, both here and in lastScrTimeUs.
            val scrValueUs = n4.w.c(second as r_2)
            if (scrValueUs != -9223372036854775807L) {
                val scrTime =
                    (first as l2.w).b(
                        scrValueUs
                    )
                // Worked case with timeUs 5,000,000: a first timestamp of 5,200,000 with none
                // before returns that time, tag -1 and the start offset; if 4,800,000 was seen
                // earlier at buffer offset 300, the result is tag 0 at originalPosition + 300.
                if (scrTime > timeUs) {
                    if (lastScrTimeUs == -9223372036854775807L) {
                        return i3.f_2(
                            scrTime,
                            -1,
                            originalPosition
                        )
                    }
                    return i3.f_2(
                        -9223372036854775807L,
                        0,
                        originalPosition + lastScrPosition
                    )
                }
                // A time not past the target but within 100,000 below it, such as 4,950,000 for a
                // 5,000,000 target, ends the search with tag 0 at the offset just after this
                // timestamp.
                if (scrTime + 100_000 > timeUs) {
                    return i3.f_2(
                        -9223372036854775807L,
                        0,
                        originalPosition + (second as r_2).b
                    )
                }
                // Otherwise this timestamp and its offset become the best earlier candidate and
                // scanning continues.
                lastScrPosition = (second as r_2).b
                lastScrTimeUs = scrTime
            }
            // limit is the end of the valid buffer data; every short-data exit below jumps there,
            // which also ends the outer loop.
            val limit = (second as r_2).c
            // Skip to the end of the current pack.
            run skipToEndOfPack@{
                // Skipping the fixed part and reading the stuffing byte needs 10 bytes; fewer
                // means the window ends inside this pack.
                if ((second as r_2).a() < 10) {
                    (second as r_2).F(limit)
                    return@skipToEndOfPack
                }
                (second as r_2).G(9)
                // The low three bits give the number of stuffing bytes that follow, 0 to 7.
                val packStuffingLength =
                    (second as r_2).u() and 0x07
                if ((second as r_2).a() < packStuffingLength) {
                    (second as r_2).F(limit)
                    return@skipToEndOfPack
                }
                (second as r_2).G(
                    packStuffingLength
                )
                if ((second as r_2).a() < 4) {
                    (second as r_2).F(limit)
                    return@skipToEndOfPack
                }
                // A 443 code here introduces a header whose 2-byte length follows; the header is
                // skipped whole only when the buffer holds all of it.
                if (m3.b_2.a(
                        (second as r_2).b,
                        (second as r_2).a
                    ) == 443
                ) {
                    (second as r_2).G(4)
                    val systemHeaderLength =
                        (second as r_2).z()
                    if ((second as r_2).a() < systemHeaderLength) {
                        (second as r_2).F(limit)
                        return@skipToEndOfPack
                    }
                    (second as r_2).G(
                        systemHeaderLength
                    )
                }
                // Skips the length-prefixed packets that follow until the next 442 or 441 code, or
                // until the 4 bytes do not begin with the bytes 0, 0, 1.
                while ((second as r_2).a() >= 4) {
                    val startCodePrefix =
                        m3.b_2.a(
                            (second as r_2).b,
                            (second as r_2).a
                        )
                    if (startCodePrefix == 442 || startCodePrefix == 441 || startCodePrefix ushr 8 != 1) {
                        break
                    }
                    (second as r_2).G(4)
                    if ((second as r_2).a() < 2) {
                        (second as r_2).F(limit)
                        break
                    }
                    // The jump is clamped to limit, so a length running past the window cannot
                    // move the position beyond the data.
                    val pesPacketLength =
                        (second as r_2).z()
                    (second as r_2).F(min((second as r_2).c, (second as r_2).b + pesPacketLength))
                }
            }
            // Records where the pack ended; the final result uses it together with the last
            // timestamp.
            position = (second as r_2).b
        }
        // Window exhausted without passing the target: report the last timestamp seen, tag -2, at
        // the end of the last pack; with no timestamp at all, return the fixed i3.f_2.d result.
        return if (lastScrTimeUs != -9223372036854775807L) {
            i3.f_2(
                lastScrTimeUs,
                -2,
                originalPosition + position
            )
        } else {
            i3.f_2.d
        }
    }

    /**
     * Points the search buffer in second at the l2.y_2.f array, with that array's full length as
     * its limit.
     */
    override fun k() {
        (second as r_2).D(
            l2.y_2.f.size,
            l2.y_2.f
        )
    }

    /**
     * Returns the query string stored by the kind-4 constructors.
     */
    override fun l(): String = first as String

    /**
     * Writes h and then i, each as one byte per character followed by a 0 byte (a null i is
     * written as empty), then j and k as 8-byte big-endian longs, then the raw bytes of l. The
     * stream in first is reset on entry, so calls on one instance must not overlap; each call
     * returns a new copy. Example: h "ab", i null, j 1, k 2 and an empty l give 'a', 'b', 0, 0,
     * then seven zeros and 1, then seven zeros and 2, which is 20 bytes.
     */
    fun serialize(eventMessage: s3.a_2): ByteArray {
        (first as ByteArrayOutputStream).reset()
        try {
            (second as DataOutputStream?)!!.writeBytes(eventMessage.h)
            (second as DataOutputStream?)!!.writeByte(0)
            val value =
                if (eventMessage.i != null) eventMessage.i else ""
            (second as DataOutputStream?)!!.writeBytes(value)
            (second as DataOutputStream?)!!.writeByte(0)
            (second as DataOutputStream?)!!.writeLong(eventMessage.j)
            (second as DataOutputStream?)!!.writeLong(eventMessage.k)
            (second as DataOutputStream?)!!.write(eventMessage.l)
            (second as DataOutputStream?)!!.flush()
            return (first as ByteArrayOutputStream?)!!.toByteArray()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Parses through the parser in first; when second holds a non-empty list, the parsed z2.a_2 is
     * passed through its a with that list, while a null or empty list returns it unchanged.
     */
    @Throws(IOException::class)
    override fun m(uri: Uri, inputStream: androidx.media3.datasource.DataSourceInputStream): Any {
        val a_ = (first as e3.s_2).m(uri, inputStream) as z2.a_2
        return if ((second as List<*>?)?.isNotEmpty() == true) {
            @Suppress("UNCHECKED_CAST")
            a_.a(
                second as List<Any?>
            ) as z2.a_2
        } else a_
    }

    /**
     * Returns the Type stored in first.
     */
    override fun d(): Type {
        return first as Type
    }

    /**
     * Every event forwarder takes the same path: resolveMediaPeriod maps the index and the period
     * id, a null result drops the event, and otherwise a new event object carrying this, the
     * resolved pair and the payload goes to c on the dispatcher in second's j field. The trailing
     * integer picks among variants sharing one event class; d0_2 gets 8 here.
     */
    override fun w(
        i: Int,
        mediaPeriodId: b0_2?,
        exception: Exception
    ) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(
                d0_2(
                    this,
                    eventTime,
                    exception,
                    8
                )
            )
        }
    }

    /**
     * Walks the rule tree depth first and skips rules whose m() is false. A rule whose j names a
     * contributor known to second is handed to that contributor and its children are not visited;
     * the children of any other rule are walked recursively, with null children treated as empty,
     * so recursion depth follows nesting depth.
     */
    fun applyRules(list: List<*>) {
        for (item in list) {
            val rule = item as jb.e_2
            if (!rule.m()) continue

            val contributor = (second as jb.i_2).Z(rule.j as String)
            if (contributor != null) {
                contributor.a(first as RuleContext, second as jb.i_2, rule)
                continue
            }
            val children = rule.m
            applyRules(if (children == null) Collections.EMPTY_LIST else Collections.unmodifiableList(children))
        }
    }

    /**
     * Same forwarding path as w, with i2 as the payload in variant 1 of l2.k.
     */
    override fun o(i: Int, mediaPeriodId: b0_2?, i2: Int) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(l2.k(this, eventTime, i2, 1))
        }
    }

    /**
     * Empties only the SparseIntArray in first; for kind 18 the one in second keeps its entries.
     */
    fun clear2() {
        (first as SparseIntArray).clear()
    }

    /**
     * u0_2 is sent with variant 1 here and 0 in D, so one class carries both of these load-data
     * events.
     */
    override fun C(
        i: Int,
        mediaPeriodId: b0_2?,
        mediaLoadData: x_2
    ) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(u0_2(this, eventTime, mediaLoadData, 1))
        }
    }

    /**
     * Adapts a Retrofit call: with no executor in second the call is returned as is, otherwise it
     * is wrapped in df.m_2 together with that executor.
     */
    override fun a(call: w<*>): Any {
        return if ((second as Executor?) == null) call else df.m_2(
            (second as Executor?)!!,
            call
        )
    }

    /**
     * Ends the animator in first immediately, then logs when FragmentManager logging at level 2 is
     * enabled; the message prints second, which may be null.
     */
    override fun onCancel() {
        (first as Animator?)!!.end()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation " + (second as androidx.fragment.app.a1_2?) + " has been canceled."
            )
        }
    }

    /**
     * Reports a font result through the handler: code 0 posts the typeface to the callback, any
     * other code posts a failure with that code, so the callback never runs inside this method.
     */
    fun onFontRetrieved(result: r0.e_2) {
        val handler = second as Handler
        val callback = first as androidx.core.provider.FontsContractCompat.FontRequestCallback
        val resultCode = result.b
        if (resultCode == 0) {
            val typeface = result.a
            handler.post(y7.s_2(14, callback, typeface))
            return
        }
        handler.post(com.google.android.material.datepicker.g_2(callback, resultCode, 1))
    }

    /**
     * Builds a StopWorkRunnable for the processor in first with the given token, flag false and
     * reason i, and hands it to a on the object in second rather than running it here.
     */
    fun startWork(workSpecId: androidx.work.impl.StartStopToken, i: Int) {
        (second as z5.a_2).a(androidx.work.impl.utils.StopWorkRunnable(first as androidx.work.impl.Processor, workSpecId, false, i))
    }

    override fun D(i: Int, mediaPeriodId: b0_2?, mediaLoadData: x_2) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(u0_2(this, eventTime, mediaLoadData, 0))
        }
    }

    /**
     * Returns the distinct tags stored for a work spec id, in cursor order; a null id is bound
     * through acquire.C(1) instead of the string bind.
     */
    fun getTags(id: String?): ArrayList<String?> {
        val database = first as WorkDatabase_Impl
        y4.r_2.p
        val sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        val acquire = o5.s_2.g(1, sql)
        if (id == null) acquire.C(1)
        else acquire.d(1, id)

        database.assertNotSuspendingTransaction()
        val c = a.a_2.Z(
            database,
            acquire,
            false
        )
        val result: ArrayList<String?>
        try {
            // Capacity is the cursor's row count; null column values are kept as null entries
            // rather than skipped.
            result =
                ArrayList<String?>(c.count)
            while (c.moveToNext()) {
                if (c.isNull(0)) result.add(null)
                else result.add(c.getString(0))
            }
        } finally {
            // Runs even when reading fails, closing the cursor and then calling e on the
            // statement.
            c.close()
            acquire.e()
        }
        return result
    }

    /**
     * Returns true in every case and adds nothing when bit 4 of style.c is set. Otherwise it sets
     * a span for style over start to end: the wrapper is made on the first accepted call, reusing
     * text when it is already Spannable and copying it otherwise, and later calls add spans to
     * that same wrapper even if they pass other text.
     */
    override fun e(text: CharSequence, start: Int, end: Int, style: i1.y_2): Boolean {
        if ((style.c and 4) > 0) return true
        if (this.first == null) {
            this.first = i1.b0_2(text as? Spannable ?: SpannableString(text))
        }
        second as ga.b0_2
        val span = i1.z_2(style)
        (this.first as i1.b0_2?)!!.setSpan(span, start, end, 33)
        return true
    }

    /**
     * Parses bytes from offset to offset + length: the header is validated and skipped, each block
     * is classified by peeking one line, STYLE blocks add CSS rules to styles, NOTE blocks are
     * skipped, and other blocks become cues, which are emitted together through output at end of
     * input.
     */
    override fun f(bytes: ByteArray, offset: Int, length: Int, options: androidx.media3.extractor.text.SubtitleParser.OutputOptions, output: androidx.media3.common.util.Consumer<androidx.media3.extractor.text.CuesWithTiming>) {
        (this.first as r_2?)!!.D(offset + length, bytes)
        (this.first as r_2?)!!.F(offset)
        val styles = ArrayList<m4.b_2>()
        try {
            // A header failure surfaces as IllegalArgumentException instead of ParserException.
            m4.i_2.d((this.first as r_2?))
        } catch (ex: androidx.media3.common.ParserException) {
            throw IllegalArgumentException(ex)
        }

        // Consumes lines up to and including the first empty one; TextUtils.isEmpty treats null as
        // empty, so end of input also stops it.
        while (!TextUtils.isEmpty((first as r_2).h(u7.d_2.c))) {
            // Skip the rest of the header.
        }

        val cues = ArrayList<m4.c_2>()
        while (true) {
            // 0: end of input, 1: comment block, 2: style block, 3: cue.
            val blockPosition = (first as r_2).b
            val line = (first as r_2?)!!
                .h(
                    u7.d_2.c
                )
            // A line exactly equal to STYLE, a line starting with NOTE, null, or any other line;
            // the position is restored below, so each branch reads its block from the first line.
            val blockType = if (line == null) {
                0
            } else if ("STYLE" == line) {
                2
            } else if (line.startsWith("NOTE")) {
                1
            } else {
                3
            }
            (first as r_2).F(blockPosition)
            if (blockType == 0) {
                // Cues are emitted only here, all at once, wrapped in TaggedHolder kind 12.
                xd.l.a0(TaggedHolder(12, cues), options, output)
                return
            }
            if (blockType == 2) {
                // Styles must come before the first cue; a later STYLE block is rejected.
                if (!cues.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                (first as r_2?)!!
                    .h(u7.d_2.c)
                // The scratch buffer and string builder held in second are shared by every style
                // block and by every call to f on this instance.
                val styleInput = (second as m4.a_2?)!!
                val scratch = styleInput.a
                val styleContent: StringBuilder = styleInput.b
                styleContent.setLength(0)
                val blockStartPosition = (first as r_2).b
                while (!TextUtils.isEmpty((first as r_2).h(u7.d_2.c))) {
                    // Advance the position after the entire STYLE block.
                }
                // scratch views the same byte array as first, with its limit at the position
                // reached after the block, so token reads cannot run into the cues that follow.
                scratch.D(
                    (this.first as r_2?)!!.b,
                    (first as r_2?)!!.a
                )
                scratch.F(blockStartPosition)
                val styleBlocks = ArrayList<m4.b_2>()
                while (true) {
                    m4.a_2.c(scratch)
                    var token: String? = null
                    // A rule must start with ::cue; anything else ends parsing of this style
                    // block, and its remaining rules are ignored.
                    if (scratch.a() >= 5 && "::cue" == scratch.s(
                            5,
                            u7.d_2.c
                        )
                    ) {
                        val selectorPosition = scratch.b
                        val token_ = m4.a_2.b(
                            scratch,
                            styleContent
                        )
                        if (token_ != null) {
                            // ::cue directly followed by { applies to every cue: the position is
                            // rewound so the { is read again below, and token becomes empty.
                            if ("{" == token_) {
                                scratch.F(selectorPosition)
                                token = ""
                            } else {
                                if ("(" == token_) {
                                    // Read the cue target up to the closing ')'.
                                    var pos = scratch.b
                                    val limit = scratch.c
                                    var done = false
                                    // Stops after the first ) before the limit; pos-- then points
                                    // at the ) or, when none exists, at the last byte, and s reads
                                    // everything before it. Example: ::cue(#intro) yields #intro.
                                    while (pos < limit && !done) {
                                        done = scratch.a[pos++] == ')'.code.toByte()
                                    }
                                    pos--
                                    token = scratch.s(pos - scratch.b, u7.d_2.c).trim { it <= ' ' }
                                }
                                // The target must be followed by ); otherwise the rule is dropped
                                // and parsing of the block stops.
                                if (")" != m4.a_2.b(scratch, styleContent)) {
                                    token = null
                                }
                            }
                        }
                    }

                    // Check for the end of the selector part of the CSS style block.
                    if (token == null) {
                        break
                    }
                    // A selector must be followed by {, or parsing of the block ends.
                    if ("{" != (m4.a_2.b(
                            scratch,
                            styleContent
                        ))
                    ) {
                        break
                    }

                    // -1 and false mark the numeric fields and flags that no declaration has set.
                    val styleSelector = m4.b_2()
                    styleSelector.a = ""
                    styleSelector.b = ""
                    styleSelector.c = Collections.emptySet()
                    styleSelector.d = ""
                    styleSelector.e = null
                    styleSelector.g = false
                    styleSelector.i = false
                    styleSelector.j = -1
                    styleSelector.k = -1
                    styleSelector.l = -1
                    styleSelector.m = -1
                    styleSelector.n = -1
                    styleSelector.p = -1
                    styleSelector.q = false

                    // Resolve the outer selector.
                    if ("" != token) {
                        // A [..] suffix is matched against m4.a_2.c, and it is removed from token
                        // whether or not it matches.
                        val voiceTagStart = token.indexOf('[')
                        if (voiceTagStart != -1) {
                            val matcher =
                                m4.a_2.c.matcher(
                                    token.substring(voiceTagStart)
                                )
                            if (matcher.matches()) {
                                // Group 1 is the voice tag inside the attribute selector.
                                styleSelector.d = matcher.group(1)!!
                            }
                            token = token.substring(0, voiceTagStart)
                        }
                        l2.y_2.a
                        // The rest is split on dots: the part before # goes to b, the part after
                        // it to a, and further parts to the class set c; for example
                        // v#intro.loud.red gives b v, a intro and c {loud, red}.
                        val classDelimiter = token.split("\\.".toRegex()).toTypedArray()
                        val tagTarget = classDelimiter[0]
                        val voiceTagDelimiter = tagTarget.indexOf('#')
                        if (voiceTagDelimiter != -1) {
                            styleSelector.b = tagTarget.substring(0, voiceTagDelimiter)
                            styleSelector.a =
                                tagTarget.substring(voiceTagDelimiter + 1)
                        } else {
                            styleSelector.b = tagTarget
                        }
                        if (classDelimiter.size > 1) {
                            // The selector uses CSS leading-dot class notation.
                            l2.b_2.e(classDelimiter.size <= classDelimiter.size)
                            styleSelector.c = classDelimiter.drop(1).toHashSet()
                        }
                    }

                    var declarationToken: String? = null
                    var hasFinishedDeclarations = false
                    // Each pass reads one declaration; the rule ends at } or at end of data.
                    while (!hasFinishedDeclarations) {
                        val declarationPosition = scratch.b
                        // Read the next token.
                        declarationToken = m4.a_2.b(scratch, styleContent)
                        hasFinishedDeclarations =
                            declarationToken == null || "}" == (declarationToken)
                        if (!hasFinishedDeclarations) {
                            // Resetting the next token because it looks like the start of a declaration.
                            scratch.F(declarationPosition)
                            m4.a_2.c(scratch)
                            // A declaration needs a non-empty property name followed by :,
                            // otherwise nothing is recorded and the loop carries on from the
                            // current position.
                            val property =
                                m4.a_2.a(
                                    scratch,
                                    styleContent
                                )
                            // If the property is valid parse its value.
                            if ("" != property && ":" == m4.a_2.b(
                                    scratch,
                                    styleContent
                                )
                            ) {
                                m4.a_2.c(scratch)
                                val value = StringBuilder()
                                var expressionToken: String? = null
                                var expressionFinished = false
                                // Collects value tokens until ; or }, rewinding so the terminator
                                // is read again; reaching end of data leaves expressionToken null
                                // and drops the declaration. Example: color:red; collects red.
                                while (!expressionFinished) {
                                    val position = scratch.b
                                    val expressionToken_ = m4.a_2.b(scratch, styleContent)
                                    if (expressionToken_ == null) {
                                        break
                                    } else if ("}" == expressionToken_ || ";" == expressionToken_) {
                                        scratch.F(position)
                                        expressionFinished = true
                                        expressionToken = value.toString()
                                    } else {
                                        value.append(expressionToken_)
                                    }
                                }
                                if (expressionToken != null && "" != expressionToken) {
                                    // A ; is consumed, a } is put back for the rule loop to end
                                    // on, and anything else invalidates the declaration.
                                    val endPosition = scratch.b
                                    val endExpression = m4.a_2.b(scratch, styleContent)
                                    var validEnd = true
                                    if (";" != endExpression) {
                                        if ("}" == endExpression) {
                                            scratch.F(endPosition)
                                        } else {
                                            // The expression is invalid.
                                            validEnd = false
                                        }
                                    }
                                    if (validEnd) {
                                        // Known properties map onto the selector; unknown
                                        // properties and unrecognized values are ignored, so
                                        // font-weight normal leaves l at -1.
                                        if ("color" == property) {
                                            styleSelector.f =
                                                l2.d_2.a(expressionToken, true)
                                            styleSelector.g = true
                                        } else if ("background-color" == property) {
                                            styleSelector.h =
                                                l2.d_2.a(expressionToken, true)
                                            styleSelector.i = true
                                        } else if ("ruby-position" == property) {
                                            if ("over" == expressionToken) {
                                                styleSelector.p = 1
                                            } else if ("under" == expressionToken) {
                                                styleSelector.p = 2
                                            }
                                        } else if ("text-combine-upright" == property) {
                                            // True for all or for any value starting with digits.
                                            styleSelector.q =
                                                "all" == expressionToken || expressionToken.startsWith("digits")
                                        } else if ("text-decoration" == property) {
                                            if ("underline" == expressionToken) {
                                                styleSelector.k = 1
                                            }
                                        } else if ("font-family" == property) {
                                            styleSelector.e = se.h_2.o0(
                                                expressionToken
                                            )
                                        } else if ("font-weight" == property) {
                                            if ("bold" == expressionToken) {
                                                styleSelector.l = 1
                                            }
                                        } else if ("font-style" == property) {
                                            if ("italic" == expressionToken) {
                                                styleSelector.m = 1
                                            }
                                        } else if ("font-size" == property) {
                                            // The size value passes through se.h_2.o0 before
                                            // matching; group 1 is the number and group 2 the
                                            // unit.
                                            val fontSizeMatcher =
                                                m4.a_2.d.matcher(
                                                    se.h_2.o0(
                                                        expressionToken
                                                    )
                                                )
                                            if (!fontSizeMatcher.matches()) {
                                                l2.b_2.G("WebvttCssParser", "Invalid font-size: '$expressionToken'.")
                                            } else {
                                                val fontSizeUnit =
                                                    fontSizeMatcher.group(2)!!
                                                // px, em and % map to 1, 2 and 3; when the pattern
                                                // matches 1.5em, n becomes 2 and o 1.5. Any other
                                                // unit captured by the pattern throws.
                                                when (fontSizeUnit) {
                                                    "px" -> {
                                                        styleSelector.n = 1
                                                    }
                                                    "em" -> {
                                                        styleSelector.n = 2
                                                    }
                                                    "%" -> {
                                                        styleSelector.n = 3
                                                    }
                                                    else -> {
                                                        throw IllegalStateException()
                                                    }
                                                }
                                                styleSelector.o =
                                                    fontSizeMatcher.group(1)!!.toFloat()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only rules closed by } are kept; one cut off by end of data is discarded.
                    if ("}" == (declarationToken)) {
                        styleBlocks.add(styleSelector)
                    }
                }
                // This block's rules are appended after those of earlier blocks, in source order.
                styles.addAll(styleBlocks)
            } else if (blockType == 1) {
                // Skip the comment block.
                while (!TextUtils.isEmpty((first as r_2).h(u7.d_2.c))) {
                }
            } else {
                m4.h_2.a
                val charset: Charset = u7.d_2.c
                // A cue's first line is either its timing line or an identifier followed by the
                // timing line; if neither matches, these lines add no cue.
                val firstLine = (first as r_2).h(charset)
                var cue: m4.c_2? = null
                if (firstLine != null) {
                    val cuePattern = m4.h_2.a
                    val matcher = cuePattern.matcher(firstLine)
                    if (matcher.matches()) {
                        cue = m4.h_2.d(null, matcher, first as r_2, styles)
                    } else {
                        // The first line is the cue identifier, the timing line follows.
                        val timingLine = (first as r_2).h(charset)
                        if (timingLine != null) {
                            val timingMatcher = cuePattern.matcher(timingLine)
                            if (timingMatcher.matches()) {
                                // The identifier is passed with leading and trailing spaces and
                                // control characters trimmed.
                                cue = m4.h_2.d(firstLine.trim { it <= ' ' }, timingMatcher, first as r_2, styles)
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue)
                }
            }
        }
    }

    /**
     * w0_2 carries load events with variant 2 here, 0 in u and 1 in S.
     */
    override fun b(i: Int, mediaPeriodId: b0_2?, loadEventInfo: androidx.media3.exoplayer.source.LoadEventInfo, mediaLoadData: x_2) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(
                w0_2(
                    this,
                    eventTime,
                    loadEventInfo,
                    mediaLoadData,
                    2
                )
            )
        }
    }

    override fun u(i: Int, mediaPeriodId: b0_2?, loadEventInfo: androidx.media3.exoplayer.source.LoadEventInfo, mediaLoadData: x_2) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(
                w0_2(
                    this,
                    eventTime,
                    loadEventInfo,
                    mediaLoadData,
                    0
                )
            )
        }
    }

    /**
     * The forwarded f0_2 event, variant 1, also carries the IOException and whether the load was
     * canceled.
     */
    override fun O(
        i: Int,
        mediaPeriodId: b0_2?,
        loadEventInfo: androidx.media3.exoplayer.source.LoadEventInfo,
        mediaLoadData: x_2,
        iOException: IOException,
        wasCanceled: Boolean
    ) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(
                f0_2(
                    this,
                    eventTime,
                    loadEventInfo,
                    mediaLoadData,
                    iOException,
                    wasCanceled,
                    1
                )
            )
        }
    }

    /**
     * v0_2 is sent with variant 1 here, 0 in M and 2 in R; these events carry nothing beyond the
     * resolved pair.
     */
    override fun z(i: Int, mediaPeriodId: b0_2?) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(
                v0_2(this, eventTime, 1)
            )
        }
    }

    /**
     * first and second are parallel arrays: the first index whose track type equals i selects the
     * queue at that index. An unmatched type is logged and gets a new discarding output, so its
     * samples are dropped instead of causing an error.
     */
    fun getTrackOutput(i: Int): androidx.media3.extractor.TrackOutput {
        for (i2 in (first as IntArray?)!!.indices) {
            if (i == (first as IntArray?)!![i2]) {
                @Suppress("UNCHECKED_CAST")
                return (second as Array<androidx.media3.exoplayer.source.SampleQueue>)[i2]
            }
        }
        l2.b_2.o("BaseMediaChunkOutput", "Unmatched track of type: $i")
        return androidx.media3.extractor.DiscardingTrackOutput()
    }

    /**
     * Builds the pair passed to every forwarder: the index shifted by first.d (2 with d 3 gives 5)
     * plus a rebuilt period id. A null id stays null. A non-null id is kept only if some entry of
     * first.c has the same d, and is then rebuilt through its a with the pair (first.b, its own
     * a). If nothing matches, this returns null and the caller drops the event.
     */
    fun resolveMediaPeriod(i: Int, mediaPeriodId: b0_2?): Pair<*, *>? {
        var mediaPeriodId2: b0_2? = null
        if (mediaPeriodId != null) {
            var i2 = 0
            while (true) {
                if (i2 >= (first as y0_2?)!!.c.size) {
                    break
                }
                if (((first as y0_2?)!!.c[i2] as b0_2).d != mediaPeriodId.d) {
                    i2++
                    continue
                }
                val mediaPeriodId3 =
                    (first as y0_2?)!!.b
                c1_2.v
                val create = Pair.create(mediaPeriodId3, mediaPeriodId.a)
                mediaPeriodId2 = mediaPeriodId.a(create)
                break
            }
            if (mediaPeriodId2 == null) {
                return null
            }
        }
        return Pair.create(i + (first as y0_2?)!!.d, mediaPeriodId2)
    }

    override fun S(i: Int, mediaPeriodId: b0_2?, loadEventInfo: androidx.media3.exoplayer.source.LoadEventInfo, mediaLoadData: x_2) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(
                w0_2(this, eventTime, loadEventInfo, mediaLoadData, 1)
            )
        }
    }

    /**
     * Kind 17 prints <first>: second, for example <img>: bad size; other kinds use the default
     * Object form.
     */
    override fun toString(): String {
        return when (type) {
            17 -> "<" + (first as String?) + ">: " + (second as String?)
            else -> super.toString()
        }
    }

    override fun M(i: Int, mediaPeriodId: b0_2?) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(
                v0_2(
                    this,
                    eventTime,
                    0
                )
            )
        }
    }

    override fun R(i: Int, mediaPeriodId: b0_2?) {
        val eventTime =
            resolveMediaPeriod(i, mediaPeriodId)
        if (eventTime != null) {
            ((second as o7.m_2).j as l2.v).c(
                v0_2(
                    this,
                    eventTime,
                    2
                )
            )
        }
    }

    /**
     * Same as the general constructor but takes second before first; flag is not stored.
     */
    constructor(n: Int, second: Any?, flag: Boolean, first: Any?) {
        this.type = n
        this.second = second
        this.first = first
    }

    /**
     * Kind 17 pairs a name from source.w() with a message, the form toString prints.
     */
    constructor(source: ve.a_2, message: String) {
        type = 17
        first = source.w()
        second = message
    }

    /**
     * The message is formatted immediately with String.format, so a mismatch between format and
     * arguments throws here.
     */
    constructor(source: ve.a_2, format: String, args: Array<Any?>) {
        type = 17
        first = source.w()
        second = String.format(format, *args)
    }

    /**
     * Kind 4 holds a query and optional bind arguments, read by l and i.
     */
    constructor(query: String, bindArgs: Array<Any?>?) {
        type = 4
        first = query
        second = bindArgs
    }

    /**
     * Kind 0 keeps the database in first for getTags; second is a v8.e_2 built over the same
     * database.
     */
    constructor(database: WorkDatabase_Impl) {
        type = 0
        first = database
        second = v8.e_2(database, 10)
        v8.m0_2(database, 20)
    }

    /**
     * Kind 7: first is built from this, which by then already has second set.
     */
    constructor(textView: TextView) {
        type = 7
        second = textView
        first = androidx.fragment.app.f_2(this, 7)
    }

    constructor(query: String) : this(query, null)

    /**
     * Kind 12 supplies the processor and executor that startWork uses.
     */
    constructor(processor: androidx.work.impl.Processor, workTaskExecutor: z5.a_2) {
        type = 12
        first = processor
        second = workTaskExecutor
    }

    /**
     * Kind 11 puts one shared empty list in both slots, 15 the stream pair for serialize, 16
     * leaves both slots null, 18 two separate SparseIntArrays, and every other value the buffer
     * and style reader that f uses.
     */
    constructor(n: Int) {
        type = n
        when (n) {
            11 -> {
                first = Collections.EMPTY_LIST
                second = first
            }
            15 -> {
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
            16 -> {
            }
            18 -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
            else -> {
                first = r_2()
                second = m4.a_2()
            }
        }
    }

    /**
     * Kind 10 for j: the adjuster plus a new buffer for the searched window.
     */
    constructor(timestampAdjuster: l2.w) {
        type = 10
        first = timestampAdjuster
        second = r_2()
    }

    /**
     * Kind 5 for h: the compute function plus a new gd.q_2 as the per-class cache map.
     */
    constructor(compute: Function2<*, *, *>) {
        type = 5
        first = compute as Function<*>
        second = gd.q_2()
    }
}
