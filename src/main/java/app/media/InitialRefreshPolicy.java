/*
 * Whether a load begins with an initial refresh or skips it.
 */
package app.media;

public enum InitialRefreshPolicy {
    LAUNCH_INITIAL_REFRESH,
    SKIP_INITIAL_REFRESH
}
