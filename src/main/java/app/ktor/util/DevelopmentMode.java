/*
 * Reads the io.ktor.development system property once, when the class loads; DEVELOPMENT is true
 * only if the property parses as true.
 */
package app.ktor.util;

public abstract class DevelopmentMode {
    public static final boolean DEVELOPMENT;

    static {
        String property = System.getProperty("io.ktor.development");
        DEVELOPMENT = property != null && Boolean.parseBoolean(property);
    }
}
