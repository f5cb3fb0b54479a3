/*
 * Holds the response contents and prompt feedback, plus lazily computed values that
 * TagDropdownContent builds for selectors 0 to 3.
 */
package ai.model;

import kotlin.LazyKt;
import java.util.List;
import kotlin.Lazy;

public final class ModelSession {
    public final Object contents;
    public final PromptFeedback feedback;
    public final Lazy deferredText;

    public ModelSession(List list, PromptFeedback promptFeedback) {
        this.contents = list;
        this.feedback = promptFeedback;
        // deferredText is computed on first access, not when the session is constructed.
        this.deferredText = LazyKt.lazy(new TagDropdownContent(this, 3));
        LazyKt.lazy(new TagDropdownContent(this, 0));
        LazyKt.lazy(new TagDropdownContent(this, 1));
        LazyKt.lazy(new TagDropdownContent(this, 2));
    }
}
