// Stand-in for the library entry with a sort weight that ItemComparator's merged default case orders by ascending weight.
package ordering;

public final class SortEntry {
    public int weight;
}
