/*
 * The kinds of load: REFRESH, PREPEND and APPEND.
 */
package app.media;

public enum LoadType {
    REFRESH,
    PREPEND,
    APPEND;
}
