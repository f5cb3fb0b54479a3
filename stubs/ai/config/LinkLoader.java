// Stand-in for WorkManager's work-spec DAO state that RoomCallableTask's merged default branch
// (work specs with their tags and progress) reads: the database and the two relation maps.
package ai.config;

import androidx.room.RoomDatabase;

import java.util.HashMap;

public class LinkLoader {
    public final RoomDatabase database;
    public HashMap tagsByLinkId = new HashMap();
    public HashMap remindersByLinkId = new HashMap();

    public LinkLoader(RoomDatabase database) {
        this.database = database;
    }

    public void setTagsByLinkId(HashMap tagsByLinkId) {
        this.tagsByLinkId = tagsByLinkId;
    }

    public void setRemindersByLinkId(HashMap remindersByLinkId) {
        this.remindersByLinkId = remindersByLinkId;
    }
}
