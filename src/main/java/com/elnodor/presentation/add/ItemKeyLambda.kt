package com.elnodor.presentation.add

import androidx.glance.appwidget.lazy.LazyListScope
import com.elnodor.domain.model.TodoItem
import com.elnodor.presentation.reminders.ReminderWithLinkInfo
import app.glance.WidgetLink
import widget.ItemBodyLambda

// Key, content-type and list-building lambdas for lazy lists; switchId picks which one runs.
class ItemKeyLambda(@JvmField val items: List<*>, @JvmField val switchId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (switchId) {
        // Indexing still throws IndexOutOfBoundsException for an index outside the list, even
        // though the value is dropped.
        0 -> { items[(p1 as Number).toInt()]; null }
        1 -> { items[(p1 as Number).toInt()]; null }
        2 -> { items[(p1 as Number).toInt()]; null }
        3 -> { items[(p1 as Number).toInt()]; null }
        4 -> { items[(p1 as Number).toInt()]; null }
        5 -> { items[(p1 as Number).toInt()]; null }
        6 -> { items[(p1 as Number).toInt()]; null }
        7 -> { items[(p1 as Number).toInt()]; null }
        8 -> { items[(p1 as Number).toInt()]; null }
        9 -> { items[(p1 as Number).toInt()]; null }
        10 -> { items[(p1 as Number).toInt()]; null }
        11 -> (items[(p1 as Number).toInt()] as ReminderWithLinkInfo).reminder.id
        12 -> { items[(p1 as Number).toInt()]; null }
        13 -> { items[(p1 as Number).toInt()]; null }
        14 -> { items[(p1 as Number).toInt()]; null }
        15 -> (items[(p1 as Number).toInt()] as TodoItem).id
        16 -> { items[(p1 as Number).toInt()]; null }
        17 -> (items[(p1 as Number).toInt()] as TodoItem).id
        18 -> { items[(p1 as Number).toInt()]; null }
        19 -> { items[(p1 as Number).toInt()]; null }
        // Glance list keys are Long, so the widget link id is widened here.
        20 -> (items[(p1 as Number).toInt()] as WidgetLink).id.toLong()
        else -> {
            // Widget list: one item per entry, keyed by the id from switch 20.
            val itemIds = ItemKeyLambda(items, 20)
            (p1 as LazyListScope).items(items.size, { index -> (itemIds(index) as Number).toLong() }) { index ->
                ItemBodyLambda(items, 1)(this, index)
            }
            // The list-building case returns Unit, because the scope is filled as a side effect.
            Unit
        }
    }
}
