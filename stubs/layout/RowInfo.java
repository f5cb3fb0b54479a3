// Stand-in for RecyclerView's GapWorker.Task (recyclerview is not served), the prefetch task that ItemComparator's merged case 15 orders: tasks with a view first, then immediate ones, then by velocity and distance.
package layout;

public final class RowInfo {
    /** The RecyclerView to prefetch in, or null for an empty task. */
    public Object recyclerView;
    /** Whether the item is needed in this frame. */
    public boolean flag;
    public int priority;
    public int position;
}
