// Stand-in for WorkManager's work state, as RoomCallableTask's merged default branch reads it.
package model;

public enum HealthStatus2 {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
