package ai.model;

import java.util.ArrayList;

public final class ContentBuilder {
    public String role;
    public ArrayList entries;

    public final void addText(String text) {
        // entries has no initializer, so it must be assigned before this call.
        this.entries.add(new TagDao(text));
    }
}
