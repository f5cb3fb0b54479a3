package ai.model;

import java.util.ArrayList;

public final class ContentBuilder {
    public String role;
    public ArrayList entries = new ArrayList();

    public final void addText(String text) {
        // entries starts as an empty list and may be reassigned before this call.
        this.entries.add(new TagDao(text));
    }
}
