// Stand-in for the library key/value pair (public fields key and value) that ItemComparator's merged cases 1, 2, 11 and 14 sort by.
package tuple;

public final class FileNameAndContent {
    public final Object key;
    public final Object value;

    public FileNameAndContent(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
