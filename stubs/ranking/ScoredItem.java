// Stand-in for the library item with a score that ItemComparator's merged case 9 orders by ascending score.
package ranking;

public final class ScoredItem {
    public float score;
}
