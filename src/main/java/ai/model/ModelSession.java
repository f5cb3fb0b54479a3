package ai.model;

import app.browser.BrowserScreen;
import java.util.List;
import kotlin.Lazy;

public final class ModelSession {
    public final Object contents;
    public final PromptFeedback feedback;
    public final Lazy deferredText;

    /**
     * The list is stored by reference, not copied.
     */
    public ModelSession(List list, PromptFeedback promptFeedback) {
        this.contents = list;
        this.feedback = promptFeedback;
        // Text is computed on first access to deferredText, not during construction.
        this.deferredText = BrowserScreen.lazy(new TagDropdownContent(this, 3));
        BrowserScreen.lazy(new TagDropdownContent(this, 0));
        BrowserScreen.lazy(new TagDropdownContent(this, 1));
        BrowserScreen.lazy(new TagDropdownContent(this, 2));
    }
}
