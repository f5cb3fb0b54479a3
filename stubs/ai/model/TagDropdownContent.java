// Stand-in for the Google AI client SDK's lazy response readers (the SDK is not served here).
// Kind 3 is ModelSession.deferredText: the text parts of the first candidate, joined by a space,
// or null when the response has no candidate. The other kinds are never read and give null.
package ai.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class TagDropdownContent implements Function0<Object> {
    private final ModelSession session;
    private final int kind;

    public TagDropdownContent(ModelSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        List<?> candidates = (List<?>) session.contents;
        if (kind != 3 || candidates == null || candidates.isEmpty()) {
            return null;
        }
        List<String> texts = new ArrayList<>();
        for (Object part : ((Candidate) candidates.get(0)).content.parts) {
            if (part instanceof TagDao) {
                texts.add(((TagDao) part).text);
            }
        }
        return texts.isEmpty() ? null : String.join(" ", texts);
    }
}
