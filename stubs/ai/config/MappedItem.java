// Stand-in for WorkManager's work-info row (id, state, output, timing, constraints, counters, tags
// and progress) that RoomCallableTask's merged default branch builds.
package ai.config;

import java.util.ArrayList;

import model.HealthStatus2;
import model.LinkSettings;
import model.ReaderContent;

public final class MappedItem {
    public final String id;
    public final HealthStatus2 state;
    public final ReaderContent output;
    public final long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    public final LinkSettings constraints;
    public final int runAttemptCount;
    public final int backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final int periodCount;
    public final int generation;
    public final long nextScheduleTimeOverride;
    public final int stopReason;
    public final ArrayList tags;
    public final ArrayList progress;

    public MappedItem(String id, HealthStatus2 state, ReaderContent output, long initialDelay, long intervalDuration,
            long flexDuration, LinkSettings constraints, int runAttemptCount, int backoffPolicy,
            long backoffDelayDuration, long lastEnqueueTime, int periodCount, int generation,
            long nextScheduleTimeOverride, int stopReason, ArrayList tags, ArrayList progress) {
        this.id = id;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.progress = progress;
    }
}
