/*
 * Read-only view of named string values: lookup by name, the name set, emptiness, case
 * sensitivity, and writing out to content.
 */
package app.ktor.util;

import app.content.ComposableContent;
import java.util.Set;

public interface StringValues {
    String get(String name);

    Set names();

    boolean isEmpty();

    boolean isCaseInsensitive();

    void appendTo(ComposableContent csq);
}
