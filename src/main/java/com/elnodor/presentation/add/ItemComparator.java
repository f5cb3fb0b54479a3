/*
 * Puts many unrelated orderings behind one Comparator. The type chosen at construction picks a
 * branch in compare, which casts both arguments to that branch's element type and compares them by
 * one or more fields. Several branches sort in descending order by passing the second argument
 * first to compareValues. Any type outside 0 to 15 falls through to the SortEntry weight branch.
 */
package com.elnodor.presentation.add;

import android.view.View;

import kotlin.comparisons.ComparisonsKt;

import com.elnodor.data.local.entity.TagEntity;
import com.elnodor.domain.model.ShaarliTag;
import com.elnodor.domain.model.TodoItem;

import ranking.ScoredItem;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.WeakHashMap;

import kotlin.Pair;

import layout.RowInfo;

import text.CharsetSortKeys;

import ordering.SortEntry;

/** Comparator whose ordering is selected by {@code type}. */
public final class ItemComparator implements Comparator {
    /**
     * Fixed for each instance. Elements must match the type this branch casts to, or compare
     * throws ClassCastException.
     */
    public final int type;

    public ItemComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.type;
        switch (i) {
            case 0:
                // The arguments are swapped, so tags with more occurrences come first. Cases 4 and
                // 5 use this same ordering.
                return ComparisonsKt.compareValues(((ShaarliTag) obj2).getOccurrences(), ((ShaarliTag) obj).getOccurrences());
            case 1:
                // Sorts pairs in descending order of their Integer second component.
                return ComparisonsKt.compareValues((Integer) ((Pair) obj2).getSecond(), (Integer) ((Pair) obj).getSecond());
            case 2:
                // Sorts pairs in ascending order of their String first component.
                return ComparisonsKt.compareValues((String) ((Pair) obj).getFirst(), (String) ((Pair) obj2).getFirst());
            case 3:
                return ComparisonsKt.compareValues(((TagEntity) obj2).getOccurrences(), ((TagEntity) obj).getOccurrences());
            case 4:
                return ComparisonsKt.compareValues(((ShaarliTag) obj2).getOccurrences(), ((ShaarliTag) obj).getOccurrences());
            case 5:
                return ComparisonsKt.compareValues(((ShaarliTag) obj2).getOccurrences(), ((ShaarliTag) obj).getOccurrences());
            case 6:
                Long dueDate = ((TodoItem) obj).getDueDate();
                Long valueOf = Long.valueOf(dueDate != null ? dueDate.longValue() : Long.MAX_VALUE);
                Long dueDate2 = ((TodoItem) obj2).getDueDate();
                return ComparisonsKt.compareValues(valueOf, Long.valueOf(dueDate2 != null ? dueDate2.longValue() : Long.MAX_VALUE));
            case 7:
                Long dueDate3 = ((TodoItem) obj2).getDueDate();
                // Sorts in descending order of due date, with null mapped to 0, so undated items
                // again end up last.
                Long valueOf2 = Long.valueOf(dueDate3 != null ? dueDate3.longValue() : 0L);
                Long dueDate4 = ((TodoItem) obj).getDueDate();
                return ComparisonsKt.compareValues(valueOf2, Long.valueOf(dueDate4 != null ? dueDate4.longValue() : 0L));
            case 8:
                // Reading this field initialises the view helper class before use.
                WeakHashMap viewMap = androidx.core.view.c1_2.a;
                float m = androidx.core.view.ViewCompat.getZ((View) obj);
                float m2 = androidx.core.view.ViewCompat.getZ((View) obj2);
                // Higher elevation sorts first: Z 4.0 against 2.0 returns -1.
                if (m > m2) {
                    return -1;
                }
                return m < m2 ? 1 : 0;
            case 9:
                // Sorts in ascending order of score.
                return ComparisonsKt.compareValues(((ScoredItem) obj).score, ((ScoredItem) obj2).score);
            case 10:
                // Orders charsets by the key CharsetSortKeys computes for each one.
                return ComparisonsKt.compareValues(CharsetSortKeys.sortKey((Charset) obj), CharsetSortKeys.sortKey((Charset) obj2));
            case 11:
                // Sorts pairs in descending order of their Float second component.
                return ComparisonsKt.compareValues((Float) ((Pair) obj2).getSecond(), (Float) ((Pair) obj).getSecond());
            case 12:
                // Sorts in ascending order of top edge: top 10 against top 30 gives -20, so the
                // higher view comes first.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 13:
                // Constructors with more parameters come first.
                return ComparisonsKt.compareValues(((Constructor) obj2).getParameterTypes().length, ((Constructor) obj).getParameterTypes().length);
            case 14:
                // Sorts pairs in ascending order of the int value of their second component.
                return ComparisonsKt.compareValues(((Number) ((Pair) obj).getSecond()).intValue(), ((Number) ((Pair) obj2).getSecond()).intValue());
            case 15:
                RowInfo rowInfo = (RowInfo) obj;
                RowInfo rowInfo2 = (RowInfo) obj2;
                // Rows that have a recyclerView come before rows that do not.
                if ((rowInfo.recyclerView == null) != (rowInfo2.recyclerView == null)) {
                    return rowInfo.recyclerView == null ? 1 : -1;
                }
                // Next, flagged rows come before unflagged ones.
                boolean z = rowInfo.flag;
                if (z != rowInfo2.flag) {
                    return z ? -1 : 1;
                }
                // Next, higher priority comes first: priority 3 against 1 gives 1 - 3 = -2, so the
                // first row sorts earlier.
                int i2 = rowInfo2.priority - rowInfo.priority;
                if (i2 != 0) {
                    return i2;
                }
                // Finally, rows sort in ascending order of position.
                int i3 = rowInfo.position - rowInfo2.position;
                if (i3 == 0) {
                    return 0;
                }
                return i3;
            default:
                // Sorts in ascending order of weight for every type not handled above.
                SortEntry sortEntry = (SortEntry) obj;
                SortEntry sortEntry2 = (SortEntry) obj2;
                return sortEntry.weight - sortEntry2.weight;
        }
    }
}
