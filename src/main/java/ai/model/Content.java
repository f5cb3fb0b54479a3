/*
 * A message made of a sender role and an ordered list of parts.
 */
package ai.model;

import java.util.ArrayList;

public final class Content {
    public final String role;
    public final ArrayList parts;

    public Content(String role, ArrayList parts) {
        this.role = role;
        this.parts = parts;
    }
}
