// Stand-in for the Google AI client SDK's text part (the SDK is not served here): the text that
// ContentBuilder.addText puts into a Content.
package ai.model;

public final class TagDao implements Part {
    public final String text;

    public TagDao(String text) {
        this.text = text;
    }
}
