/*
 * Packs many small callbacks into one function object whose behaviour is picked by an integer
 * selector, with two captured values and one call argument. Each branch casts first, second and
 * arg to its own types and does one action. These actions include forwarding to callbacks, filling
 * lazy lists or grids with tag items, saving theme or hidden-tag settings, adjusting navigation
 * options, draining a channel, building a media item, and cancelling work. A selector paired with
 * captures of the wrong types fails with ClassCastException at the first cast. Most branches
 * return Unit, but 19, 21, 22 and 23 return the value of their last expression.
 */
package app.config.nav

import android.content.Context
import android.net.Uri
import android.os.CancellationSignal
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.b0_2
import androidx.navigation.d0_2
import androidx.navigation.g0_2
import androidx.navigation.k0_2
import androidx.navigation.w0_2
import app.nav.NavActions as LinkIdAction
import app.settings.HiddenTagsStore
import app.settings.PresetSystemTag
import app.stream.ResolvedStream
import app.tasks.ViewModelAction
import app.tasks.ViewModelFunctionReference
import app.tasks2.MultiTaskRunnable
import theme.ThemeMode as ThemeModeHolder
import app.voice.VoiceInput
import com.elnodor.domain.model.AudioMedia
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.add.AddLinkViewModel
import com.elnodor.presentation.add.ComposeFunction4
import com.elnodor.presentation.add.ItemKeyLambda
import com.elnodor.presentation.add.TagItemContentLambda as TagItemContent
import com.elnodor.presentation.auth.DisposeEffect
import com.elnodor.presentation.edit.EditLinkViewModel
import com.elnodor.presentation.edit.TagItemLambda
import com.elnodor.presentation.feed.FeedComposableContent
import com.elnodor.presentation.settings.ThemePreferenceSaver
import com.elnodor.presentation.todo.EditableBrainDumpTask
import com.elnodor.presentation.todo.TodoViewModelDelegate
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda that runs one of several bodies, chosen by [selector],
 * over the two captured values [first] and [second].
 */
class DispatchLambda(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes the selector at 9, the grid branch, and stores content as first and list as second,
     * the reverse of the parameter order.
     */
    constructor(list: List<*>, content: (Any?) -> Any?) : this(9, content, list)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            0 -> {
                // The first callback is optional and skipped when null, while second is invoked
                // with the same argument regardless.
                val function = first as ((Any?) -> Any?)?
                function?.invoke(arg)
                (second as (Any?) -> Any?).invoke(arg)
                Unit
            }
            1 -> {
                val builder = arg as k0_2
                val navController = second as g0_2
                val anim = builder.a
                anim.e = 0
                anim.f = 0
                val destination = first as b0_2
                // Only a destination of type d0_2 enters the loop; any other destination leaves
                // the builder with just the two reset fields.
                if (destination is d0_2) {
                    val iterator = a.a_2.N(destination).iterator()
                    // Pops up to the graph's start destination unless the current
                    // destination's parent is part of this destination's hierarchy.
                    do {
                        // The loop ends without further changes once an element equals the .i of
                        // the current entry's destination; only when the sequence runs out are the
                        // builder's pop fields set.
                        if (!iterator.hasNext()) {
                            val graph: d0_2 = navController.f()
                            builder.d = (pc.l.h0(pc.l.f0(graph.m(graph.q, true), androidx.navigation.b_2.o)) as b0_2).m
                            builder.f = false
                            val popUpTo = w0_2()
                            popUpTo.b = true
                            // builder.f is set to false and then overwritten with popUpTo.a, so
                            // its final value comes from the fresh w0_2 instance, while builder.g
                            // gets the true set just above.
                            builder.f = popUpTo.a
                            builder.g = popUpTo.b
                            break
                        }
                        val next = iterator.next() as b0_2
                        // The current entry is read again on each iteration; a null entry makes
                        // entryDestination null, so the comparison is then against null.
                        val entry = navController.g.m() as androidx.navigation.k?
                        val entryDestination: b0_2? = entry?.i
                    } while (next != entryDestination?.i)
                }
                Unit
            }
            2 -> {
                val scope = arg as LazyListScope
                val value = (first as State<*>).value as List<*>
                val viewModel = second as AddLinkViewModel
                // The list is read from the State when this runs and its size fixes the item
                // count; items are keyed through ItemKeyLambda variant 1 and drawn by
                // TagItemContent with the add-link view model.
                scope.items(value.size, null, ItemKeyLambda(value, 1),
                    composableLambdaInstance(-632812321, true, TagItemContent(value, viewModel, 0)))
                Unit
            }
            3 -> {
                (first as LinkIdAction).invoke((second as ShaarliLink).id)
                Unit
            }
            4 -> {
                val scope = arg as LazyListScope
                val value = (first as State<*>).value as List<*>
                val viewModel = second as EditLinkViewModel
                // Same layout as branch 2 for editing: key variant 6 and TagItemLambda bound to
                // EditLinkViewModel.
                scope.items(value.size, null, ItemKeyLambda(value, 6),
                    composableLambdaInstance(-632812321, true, TagItemLambda(value, viewModel, 0)))
                Unit
            }
            5 -> {
                val scope = arg as LazyListScope
                val tags: List<String> = (first as ShaarliLink).tags
                val action = second as ViewModelFunctionReference
                // Items come from the link's own tag list rather than a State; branch 6 differs
                // only in key variant 10, content variant 1 and an untyped second capture passed
                // through as is.
                scope.items(tags.size, null, ItemKeyLambda(tags, 9),
                    composableLambdaInstance(-632812321, true, FeedComposableContent(0, tags, action)))
                Unit
            }
            6 -> {
                val scope = arg as LazyListScope
                val tags: List<String> = (first as ShaarliLink).tags
                val captured = second
                scope.items(tags.size, null, ItemKeyLambda(tags, 10),
                    composableLambdaInstance(-632812321, true, FeedComposableContent(1, tags, captured)))
                Unit
            }
            7 -> {
                val booleanValue = arg as Boolean
                (first as HiddenTagsStore).setPresetHidden((second as PresetSystemTag).tag, booleanValue)
                Unit
            }
            8 -> {
                val booleanValue = arg as Boolean
                // Reduce the current mode to its base (non-dynamic) variant.
                var themeModeHolder = when ((first as ThemeModeHolder).ordinal) {
                    0 -> ThemeModeHolder.DARK
                    1 -> ThemeModeHolder.LIGHT
                    2 -> ThemeModeHolder.SYSTEM
                    3 -> ThemeModeHolder.DARK
                    4 -> ThemeModeHolder.LIGHT
                    5 -> ThemeModeHolder.SYSTEM
                    else -> throw NoWhenBranchMatchedException()
                }
                // An ordinal above 5 throws before this point. With arg true, the base mode's
                // ordinal picks the dynamic variant: 0 gives DYNAMIC_DARK, 1 DYNAMIC_LIGHT,
                // anything else DYNAMIC_SYSTEM. Example: first at ordinal 4 maps to LIGHT, which
                // is saved unchanged when arg is false.
                if (booleanValue) {
                    val ordinal = themeModeHolder.ordinal
                    themeModeHolder = if (ordinal != 0) {
                        if (ordinal != 1) {
                            ThemeModeHolder.DYNAMIC_SYSTEM
                        } else {
                            ThemeModeHolder.DYNAMIC_LIGHT
                        }
                    } else {
                        ThemeModeHolder.DYNAMIC_DARK
                    }
                }
                (second as ThemePreferenceSaver).invoke(themeModeHolder)
                Unit
            }
            9 -> {
                // Grid version of the list branches, and the one the secondary constructor builds:
                // the caller's content lambda draws each element, keyed with variant 14.
                val scope = arg as LazyGridScope
                val list = second as List<*>
                val content = first as (Any?) -> Any?
                scope.items(list.size, null, null, ItemKeyLambda(list, 14),
                    composableLambdaInstance(699646206, true, FeedComposableContent(2, list, content)))
                Unit
            }
            // Text edits here and numeric edits in branch 11 both go to the same delegate with the
            // task's localId; branch 11 turns any Number into Long, so 2.9 becomes 2.
            10 -> {
                (first as TodoViewModelDelegate).invoke((second as EditableBrainDumpTask).localId, arg as String)
                Unit
            }
            11 -> {
                (first as TodoViewModelDelegate).invoke((second as EditableBrainDumpTask).localId, (arg as Number).toLong())
                Unit
            }
            // In this branch and the next, the Boolean state is set to false only after the call
            // returns without throwing.
            12 -> {
                (first as ViewModelFunctionReference).invoke(arg as String)
                (second as MutableState<Boolean>).value = false
                Unit
            }
            13 -> {
                (first as ViewModelAction).invoke()
                (second as MutableState<Boolean>).value = false
                Unit
            }
            14 -> {
                val builder = arg as oa.m_2
                (first as oa.n_2).g(ComposeFunction4(builder, 23))
                // The same ComposeFunction4 variant is built twice around the one builder, once
                // for first's g and once for the values taken from second.
                val values = (second as pa.d_2).c()
                values.g(ComposeFunction4(builder, 23))
                Unit
            }
            15 -> {
                // arg is the completion cause and may be null; the callback sees it before
                // anything touches the channel.
                val th = arg as Throwable?
                (first as (Throwable?) -> Unit).invoke(th)
                val channel = (second as w5.g_2).j as kotlinx.coroutines.channels.Channel<Any?>
                channel.k(th, false)
                // Fail every pending update still queued in the channel.
                var result: Unit?
                do {
                    // Polls d() until it yields null or a uc.m_2 instance, both treated as the end
                    // of the queue.
                    var element: Any? = channel.d()
                    if (element is uc.m_2) {
                        element = null
                    }
                    if (element == null) {
                        result = null
                    } else {
                        val message = element as e1.k
                        // Only j_2 messages carry a deferred, so other message kinds are dropped
                        // without a reply; a null cause is replaced by a CancellationException so
                        // each deferred still receives a non-null cause.
                        if (message is e1.j_2) {
                            val deferred: kotlinx.coroutines.CompletableDeferred<Any?> = message.b
                            val cause = th
                                ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                            deferred.P(sc.u_2(cause, false))
                        }
                        result = Unit
                    }
                } while (result != null)
                Unit
            }
            16 -> {
                val controller = arg as q4.v
                val clipping = i2.v()
                val drm = i2.y_2()
                val subtitles = Collections.EMPTY_LIST
                val emptyList = v7.x0_2.l
                val requestMetadata = i2.e0_2.k
                val media = first as AudioMedia
                val mediaId = media.id.toString()
                val stream = second as ResolvedStream
                val streamUrl = stream.streamUrl
                // A null stream URL leaves uri null, which later drops the whole local
                // configuration, so the item is built without a playback URI.
                val uri: Uri? = if (streamUrl == null) null else Uri.parse(streamUrl)
                val metadataBuilder = i2.k0_2()
                metadataBuilder.a = media.title
                val artist = media.artist
                // With no artist, the content type's name fills that slot instead.
                metadataBuilder.b = artist ?: media.contentType.name
                val thumbnailUrl = media.thumbnailUrl
                metadataBuilder.l = if (thumbnailUrl != null) Uri.parse(thumbnailUrl) else null
                val metadata = i2.l0_2(metadataBuilder)
                val mimeType = stream.mimeType
                l2.b_2.j(drm.b == null || drm.a != null)
                val localConfiguration = if (uri != null) {
                    i2.d0_2(uri, mimeType, if (drm.a != null) i2.z_2(drm) else null, null, subtitles, null,
                        emptyList, null, -9223372036854775807L)
                } else {
                    null
                }
                val mediaItem = i2.i0_2(mediaId, i2.x_2(clipping), localConfiguration,
                    i2.b0_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                        -3.4028235E38f, -3.4028235E38f), metadata, requestMetadata)
                // If impl.G() reports false, the item is only logged as ignored, yet a() and d()
                // on the controller still run afterwards.
                controller.G()
                val impl: q4.u_2 = controller.j
                if (!impl.G()) {
                    l2.b_2.G("MediaController", "The controller is not connected. Ignoring setMediaItem().")
                } else {
                    impl.r(mediaItem)
                }
                controller.a()
                controller.d()
                Unit
            }
            17 -> {
                val floatValue = (arg as Number).toFloat()
                (first as MutableState<Boolean>).value = true
                (second as MutableFloatState).floatValue = floatValue
                Unit
            }
            18 -> {
                // arg is the permission result: true launches the voice input intent through the
                // launcher, false shows a short toast using the Context held in second.
                if (arg as Boolean) {
                    (first as androidx.activity.result.ActivityResultLauncher<android.content.Intent>).a(VoiceInput.createInput())
                } else {
                    Toast.makeText(second as Context, "Permission micro requise pour la saisie vocale", 0).show()
                }
                Unit
            }
            19 -> {
                val header = arg as ue.k
                (first as md.c_2).i(header, second as ld.a_2) < 0
            }
            20 -> {
                val lock = first as qd.h_2
                val task = second as d3.n_2
                // f() runs while holding the monitor of first, so it cannot overlap other code
                // synchronized on the same object.
                synchronized(lock) {
                    task.f()
                }
                Unit
            }
            21 -> {
                val navController = first as g0_2
                val owner = second as androidx.lifecycle.LifecycleOwner
                val observer = navController.s
                // Re-registration happens only when the owner changes: the observer is removed
                // from the previous owner's lifecycle, if any, before being added to the new one,
                // so this path never leaves it on two owners.
                if (owner != navController.o) {
                    val previousOwner = navController.o
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        lifecycle?.c(observer)
                    }
                    navController.o = owner
                    owner.lifecycle.a(observer)
                }
                // The result of s4.o_2() is returned in place of Unit.
                s4.o_2()
            }
            22 -> {
                // Returns a DisposeEffect of variant 2 built over the State and the navigator;
                // nothing else runs here.
                DisposeEffect(2, first as State<*>, second as androidx.navigation.compose.ComposeNavigator)
            }
            23 -> {
                val states = arg as t4.h_2?
                val loadType = first as androidx.paging.LoadType
                // A null states argument, or a null field in it, falls back to t4.y_2.d for both
                // the source and the mediator value.
                val source: t4.y_2 = states?.d ?: t4.y_2.d
                val mediator: t4.y_2 = states?.e ?: t4.y_2.d
                // The load type's ordinal chooses the second argument to t4.y_2.a: 0 gives 6, 1
                // gives 5, 2 gives 3, and any other ordinal throws; only the source value is
                // changed, while the mediator passes through.
                val updated: t4.y_2 = when (loadType.ordinal) {
                    0 -> t4.y_2.a(source, 6)
                    1 -> t4.y_2.a(source, 5)
                    2 -> t4.y_2.a(source, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
                w5.k.k(second as w5.k, states, updated, mediator)
            }
            // Removes pending posts of the given runnable from the object held in first's h field.
            24 -> {
                (first as tc.d_2).h.removeCallbacks(second as MultiTaskRunnable)
                Unit
            }
            25 -> {
                // compareAndSet makes the send happen at most once per AtomicBoolean: a later call
                // finds it already true and does nothing.
                if ((first as AtomicBoolean).compareAndSet(false, true)) {
                    (second as kotlinx.coroutines.channels.Channel<Any?>).n(Unit)
                }
                Unit
            }
            else -> {
                (first as CancellationSignal).cancel()
                (second as kotlinx.coroutines.Job).cancel(null)
                Unit
            }
        }
    }
}
