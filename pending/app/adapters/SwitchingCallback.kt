/*
 * Adapts many single-method callback interfaces onto one class by casting the stored `target` to
 * whatever type each method needs and then forwarding to it or applying it to the argument.
 * Methods with more than one behavior branch on `kind`: `accept` on 4, 22 and the rest,
 * `onServiceConnected` on 18 and the rest, `handleRequest` on 21 and the rest, and `invoke` on 9
 * to 16 and the rest. The secondary constructors pin `kind` to 14, 15 or 16 and keep one argument
 * as `target`. A `target` or argument of the wrong type fails with ClassCastException only when
 * the method runs. The class holds no state besides these two read-only properties.
 */
package app.adapters

import analytics.ErrorFactory
import analytics.RenderState
import android.content.Context
import android.os.RemoteException
import android.view.Display
import android.view.Surface
import androidx.compose.foundation.text2.SecureTextFieldController
import androidx.compose.foundation.text2.input.CodepointTransformation
import androidx.compose.runtime.State
import codec.CodecEvent
import dispatch.Dispatcher
import events.ReaderEvent
import extractor.FrameProvider
import extractor.StreamMetadata
import futures.CompletedFuture
import java.io.IOException
import listeners.Listener
import mapping.FeedItemMapper
import mapping.MappedResult
import media.ListenerEvent
import media.PlaybackSettings
import media.PlayerListener
import media.StateEvent
import media.VideoEvent
import mediasession.CommandButtons
import mediasession.ConnectionParams
import mediasession.ConnectionState
import mediasession.ConnectionToken
import mediasession.Connector
import mediasession.EmptyCallback
import mediasession.FeedItemsContent
import mediasession.FrameTimeUtil
import mediasession.FrameTimestamp
import mediasession.MediaPeriod
import mediasession.RequestContext
import mediasession.RequestHandler
import mediasession.RequestInfo
import mediasession.RequestUtil
import mediasession.ServiceBinder
import mediasession.SessionHolder
import mediasession.TimelineBinder
import mediautil.ConsumerCallback
import mediautil.Logger
import mediautil.MathUtil
import mediautil.Notifier
import nodes.NumberToken
import nodes.OperatorToken
import nodes.TextToken
import nodes.TokenNode
import player.FrameOffset
import player.PlayerRenderer
import player.TrackEvent
import reader.CommandPayload
import reader.ReaderDispatcher
import results.ValueSink
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import sqlitehelper.FrameworkOpenHelper
import traversal.Transformer
import video.FrameReleaseHelper

/**
 * `target` is the object that the chosen behavior works on and may be null. `kind` matters only in
 * the methods that branch on it; every other method ignores it.
 */
class SwitchingCallback(
    val target: Any?,
    val kind: Int,
) : CodepointTransformation,
    Listener,
    ValueSink,
    ConsumerCallback,
    FrameProvider,
    OpenHelperFactory,
    Notifier,
    RequestHandler,
    Connector,
    ServiceBinder,
    FeedItemsContent,
    Dispatcher,
    Transformer {
    @Suppress("UNCHECKED_CAST")
    override fun transform(
        index: Int,
        codepoint: Int,
    ): Int {
        // Each code point is transformed by the controller's own static routine, using its
        // position and value.
        val controller = target as SecureTextFieldController
        return SecureTextFieldController.transformCodepoint(controller, index, codepoint)
    }

    @Suppress("UNCHECKED_CAST")
    override fun emit(value: Any?) {
        // The function is read from the State on every call, so if the state is updated later, the
        // next emitted value goes to the new function.
        val block = target as State<Function1<Any?, Any?>>
        block.value.invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Kinds other than 4 and 22, including any unknown code, take the surface branch below.
        when (kind) {
            4 -> {
                val arg = target as ReaderDispatcher
                val event = value as ReaderEvent
                arg.dispatch(event)
            }

            22 -> {
                val settings = target as PlaybackSettings
                val holder = value as SessionHolder
                // The holder's thread check runs before its player is read or changed.
                holder.checkThread()
                (holder.player as PlayerRenderer).applySettings(settings)
            }

            else -> {
                // A null surface is allowed and is passed on as is.
                val surface = target as Surface?
                val holder = value as SessionHolder
                holder.checkThread()
                val renderer = holder.player as PlayerRenderer
                // The renderer is prepared before the new surface is set, and the size is reported
                // only after that.
                renderer.prepareSurfaceChange()
                renderer.setSurface(surface)
                // Clearing the surface reports a size of (0, 0); setting any non-null surface
                // reports (-1, -1).
                val size = if (surface == null) 0 else -1
                renderer.notifySurfaceSize(size, size)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        val mapper = target as FeedItemMapper
        // The input is returned unchanged once it passes the MappedResult cast.
        val result = input as MappedResult
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun clampFrameTime(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        // Converts microseconds to a sample index in the range 0 to totalSamples - 1. For example,
        // at 44100 Hz a time of 2,000,000 us gives 88200, which is clamped to 49999 when
        // totalSamples is 50000. A negative time gives 0.
        return MathUtil.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createOpenHelper(configuration: OpenHelperConfiguration): OpenHelper {
        val context = target as Context
        val configurationCasted = configuration
        val name = configurationCasted.name
        val useNoBackupDirectory = true
        val mCallback = configurationCasted.callback
        // A null or empty name throws before any helper is created, so a database in the no-backup
        // directory always has a name.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory.",
            )
        }
        // The helper is always built with the no-backup directory flag set to true, together with
        // a second true flag.
        return FrameworkOpenHelper(context, name, mCallback, useNoBackupDirectory, true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun dispatch(message: RequestInfo) {
        // The message is passed straight on to the RequestContext held in `target`.
        val bus = target as RequestContext
        bus.process(message)
    }

    override fun appendTo(
        node: TokenNode,
        depth: Int,
    ) {
        val arg = target as StringBuilder
        // Only text, number and operator tokens add their content; any other node appends nothing,
        // and `depth` does not affect the output.
        when (node) {
            is TextToken -> arg.append(node.content())
            is NumberToken -> arg.append(node.content())
            is OperatorToken -> arg.append(node.content())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onServiceConnected(remote: ConnectionState) {
        // Kind 18 applies a connection result; every other kind applies a newer playback position.
        when (kind) {
            18 -> {
                val params = target as ConnectionParams
                val token = remote.token
                val controller = remote.controller
                // If a session is already recorded, the result has been delivered before, so the
                // controller is released and nothing is copied.
                if (remote.session != null) {
                    Logger.warn(
                        "MCImplBase",
                        "Cannot be notified about the connection result many times. Probably a bug or malicious app.",
                    )
                    controller.release()
                } else {
                    remote.session = params.session
                    remote.sessionCommands = params.sessionCommands
                    remote.sessionPlayerCommands = params.sessionPlayerCommands
                    remote.playerCommands = params.playerCommands
                    // The commands actually available are the intersection of the session's player
                    // commands and the player's commands. The layout is filtered against both the
                    // session commands and this intersection, so it has to be set after them.
                    val availableCommands =
                        ConnectionState.intersectCommands(remote.sessionPlayerCommands, remote.playerCommands)
                    remote.availableCommands = availableCommands
                    remote.layout =
                        CommandButtons.filterEnabled(params.layout, remote.sessionCommands, availableCommands)
                    remote.playerInfo = params.playerInfo
                    try {
                        // The death link is made before connecting. If it fails, the controller is
                        // released and the method returns without a token or notification, but
                        // `session` stays set, so any later result takes the branch above.
                        params.session.asBinder().linkToDeath(remote.deathRecipient, 0)
                    } catch (e: RemoteException) {
                        controller.release()
                        return
                    }
                    // The controller keeps the token of the session it is now connected to.
                    remote.connectedToken = ConnectionToken(
                        token.details.uid(),
                        params.libraryVersion,
                        params.interfaceVersion,
                        token.details.packageName(),
                        params.session,
                        params.extras,
                    )
                    // Listeners are notified only once every field and the connected token are in
                    // place.
                    controller.notifyConnected()
                }
            }

            else -> {
                // A position is applied only while connected with no pending requests. It must
                // also have a later eventTime than the stored one and be accepted by
                // shouldReplace.
                val timestamp = target as FrameTimestamp
                if (remote.isConnected() && remote.pendingRequests.isEmpty()) {
                    val currentTs = remote.playerInfo.position
                    if (currentTs.eventTime < timestamp.eventTime) {
                        if (FrameTimeUtil.shouldReplace(timestamp, currentTs)) {
                            remote.playerInfo = remote.playerInfo.withPosition(timestamp)
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleRequest(
        source: RequestContext,
        request: RequestInfo,
        method: Int,
    ): Any? =
        when (kind) {
            // Kind 21 returns whatever `submit` returns for the command payload.
            21 -> {
                source.submit(request, target as CommandPayload)
            }

            else -> {
                val handler = target as FeedItemsContent
                // When the source is released, nothing is recorded and no result is sent, but the
                // empty completed future is still returned.
                if (!source.isReleased()) {
                    handler.record(source.session, request)
                    RequestUtil.sendResult(request, method, EmptyCallback(0))
                }
                CompletedFuture.EMPTY
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun deliver(
        responder: SessionHolder,
        request: RequestInfo,
    ) {
        // The request is ignored. The responder goes to the ConsumerCallback in `target`, which
        // can be a SwitchingCallback of kind 22 or its default kind, whose `accept` expects a
        // SessionHolder.
        val arg = target as ConsumerCallback
        arg.accept(responder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Kinds 9 to 13 pass the event in `target` to the listener. Kind 12 and the default branch
        // both report metadata, from the event's player and from the current timeline
        // respectively.
        when (kind) {
            9 -> {
                val event = target as ListenerEvent
                (p1 as PlayerListener).onListenerEvent(event)
            }

            10 -> {
                val event = target as VideoEvent
                (p1 as PlayerListener).onVideoEvent(event)
            }

            11 -> {
                val codec = target as CodecEvent
                (p1 as PlayerListener).onCodecEvent(codec)
            }

            12 -> {
                val event = target as TrackEvent
                (p1 as PlayerListener).onMetadataChanged(event.player.metadata)
            }

            13 -> {
                val event = target as StateEvent
                (p1 as PlayerListener).onStateEvent(event)
            }

            14 -> {
                // Moves the render state by the offset. For example, x = 10 with xOffset = 5
                // becomes 15, and y changes the same way.
                val offset = target as FrameOffset
                val renderState = p1 as RenderState
                renderState.x += offset.xOffset
                renderState.y += offset.yOffset
            }

            15 -> {
                // Kind 15 only checks that the argument is a RenderState and does not read
                // `target`.
                p1 as RenderState
            }

            16 -> {
                // Kind 16 copies the load data's type into the render state's `v` field.
                val loadData = target as LoadData
                val renderState = p1 as RenderState
                renderState.v = loadData.type
            }

            else -> {
                // Reads the timeline current at call time, which must be a MediaPeriod.
                val binder = target as TimelineBinder
                val timeline = binder.state.current
                (p1 as PlayerListener).onMetadataChanged((timeline as MediaPeriod).metadata)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateRefreshRate(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            val sysRefreshRate = display.refreshRate.toDouble()
            helper.vsyncDuration = (1000000000.0 / sysRefreshRate).toLong()
            helper.vsyncOffset = helper.vsyncDuration * 80L / 100L
            return
        }
        Logger.log("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // Without a display, both fields get the same fixed value instead of a computed one.
        helper.vsyncDuration = -9223372036854775807L
        helper.vsyncOffset = -9223372036854775807L
    }

    /**
     * Creates the kind-16 instance, which keeps only `loadData` as `target` for use in `invoke`.
     */
    constructor(
        eventTime: ErrorFactory,
        loadEvent: LoadEvent,
        loadData: LoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) : this(loadData, 16)

    /**
     * Creates the kind-15 instance, which keeps `value` as `target`.
     */
    constructor(
        eventTime: ErrorFactory,
        value: Any?,
        time: Long,
    ) : this(value, 15)

    /**
     * Creates the kind-14 instance, which keeps `offset` as `target` so `invoke` can shift a
     * RenderState.
     */
    constructor(
        eventTime: ErrorFactory,
        offset: FrameOffset,
    ) : this(offset, 14)
}
