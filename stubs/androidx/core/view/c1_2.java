// Stand-in for androidx.core's internal ViewCompat holder of view property animators (a WeakHashMap), which ItemComparator's merged case 8 reads to initialise it.
package androidx.core.view;

import java.util.WeakHashMap;

public final class c1_2 {
    public static WeakHashMap a = new WeakHashMap();

    private c1_2() {
    }
}
