// Stand-in for WorkManager's column converters that RoomCallableTask's merged default branch
// calls: state, backoff policy and network type from their stored ints, and the content-URI
// trigger set from its stored bytes (a count, then per trigger a URI and a descendants flag).
package messages;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;

import model.HealthStatus2;

public final class AiMessageFactory {
    private AiMessageFactory() {
    }

    public static HealthStatus2 toHealthStatus(int value) {
        // An out-of-range value throws ArrayIndexOutOfBoundsException here, where WorkManager's
        // converter throws IllegalArgumentException.
        return HealthStatus2.values()[value];
    }

    public static int toLinkState(int value) {
        if (value < 0 || value > 1) {
            throw new IllegalArgumentException("Could not convert " + value + " to BackoffPolicy");
        }
        return value;
    }

    public static int toSyncMode(int value) {
        if (value < 0 || value > 5) {
            throw new IllegalArgumentException("Could not convert " + value + " to NetworkType");
        }
        return value;
    }

    public static LinkedHashSet toTagSet(byte[] bytes) {
        LinkedHashSet<String> triggers = new LinkedHashSet<>();
        if (bytes == null || bytes.length == 0) {
            return triggers;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String uri = in.readUTF();
                boolean descendants = in.readBoolean();
                triggers.add(descendants ? uri + "/**" : uri);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return triggers;
    }
}
