// Stand-in for the Google AI client SDK's Part type (the SDK is not served here): one piece of a
// Content, text (TagDao) or image (ImagePart).
package ai.model;

public interface Part {
}
