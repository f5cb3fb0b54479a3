// Stand-in for paging's PagingDataPresenter (PagingDataDiffer) as CoroutineTask's merged case 20 presents page events with it: a presents a new list, e is its page store, k its list-update callback, f its combined load-state collection, i/j the unfulfilled-access flag and last accessed index, c the hint receiver, g the pages-updated listeners.
package u4

import app.media.g2_2
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import vc.y0_2

abstract class a_2 {
    @JvmField
    val e: PageStore = PageStore()

    abstract val k: Callback

    @JvmField
    val f: LoadStateCollection = LoadStateCollection()

    @JvmField
    var i: Boolean = false

    @JvmField
    var j: Int = 0

    @JvmField
    var c: HintReceiver? = null

    @JvmField
    val g: CopyOnWriteArrayList<() -> Unit> = CopyOnWriteArrayList()

    /** presentNewList: shows the pages of a refresh, with their placeholders and load states. */
    abstract fun a(
        pages: List<Any?>,
        placeholdersBefore: Int,
        placeholdersAfter: Int,
        dispatchLoadStates: Boolean,
        source: Any?,
        mediator: Any?,
        hintReceiver: Any?,
    )

    /** The presented pages (a), their item count (b), placeholders before (c) and after (d); d() is the presented size. */
    class PageStore {
        @JvmField
        val a: MutableList<Any?> = ArrayList()

        @JvmField
        var b: Int = 0

        @JvmField
        var c: Int = 0

        @JvmField
        var d: Int = 0

        fun d(): Int = c + b + d

        /** The access hint for a presented index: the items presented before and after it. */
        fun a(index: Int): g2_2 = g2_2(index - c, b - (index - c) - 1)
    }

    /** Reports changed (l), inserted (m) and removed (o) item counts to the list; h is the presenter. */
    abstract class Callback(@JvmField val h: Any?) {
        abstract fun l(count: Int)

        abstract fun m(count: Int)

        abstract fun o(count: Int)
    }

    /** Receives access hints (w). */
    fun interface HintReceiver {
        fun w(hint: Any?)
    }

    /** The combined load states: k_2 is their read-only state flow, y applies an update to them. */
    class LoadStateCollection {
        private val state = MutableStateFlow<Any?>(null)

        @JvmField
        val k_2: y0_2 = y0_2(state)

        fun y(update: (Any?) -> Any?) {
            state.update(update)
        }
    }
}
