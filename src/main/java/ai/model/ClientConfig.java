/*
 * Client settings with fixed defaults: an effectively unbounded timeout and the v1beta API
 * version.
 */
package ai.model;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ClientConfig {
    public final long timeoutMillis;
    public final String apiVersion;

    public ClientConfig() {
        // This is a kotlin Duration in its raw long form, not a plain count of milliseconds.
        this.timeoutMillis = DurationKt.toDuration(Long.valueOf(Long.MAX_VALUE), DurationUnit.MILLISECONDS);
        this.apiVersion = "v1beta";
    }
}
