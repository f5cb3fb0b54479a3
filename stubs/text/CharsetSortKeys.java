// Stand-in for the library helper giving a charset's sort key, which ItemComparator's merged case 10 sorts charsets by: their canonical name.
package text;

import java.nio.charset.Charset;

public final class CharsetSortKeys {
    private CharsetSortKeys() {
    }

    public static String sortKey(Charset charset) {
        return charset.name();
    }
}
