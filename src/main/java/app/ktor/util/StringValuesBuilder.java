/*
 * Builder interface that lists its names and appends a list of values under one name.
 */
package app.ktor.util;

import java.util.List;
import java.util.Set;

public interface StringValuesBuilder {
    Set names();

    void appendAll(String str, List list);
}
