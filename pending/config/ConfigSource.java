/*
 * Contract for a source that returns ConfigSettings along with a text label.
 */
package config;

import model.ConfigSettings;

public interface ConfigSource {
    ConfigSettings getSettings();

    String getLabel();
}
