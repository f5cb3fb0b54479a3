/*
 * Generation settings whose fields are boxed types, so either may be null.
 */
package ai.model;

public final class GenerationConfig {
    public final Float temperature;
    public final Integer maxOutputTokens;

    public GenerationConfig(Float temperature, Integer maxOutputTokens) {
        this.temperature = temperature;
        this.maxOutputTokens = maxOutputTokens;
    }
}
