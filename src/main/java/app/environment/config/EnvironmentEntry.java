/*
 * One environment's name and id plus a map from URL item name to that environment's URL string.
 */
package app.environment.config;

import java.util.Map;

public class EnvironmentEntry {

    public final String name;
    public final String id;
    public final Map<String, String> urls;

    public EnvironmentEntry(String name, String id, Map<String, String> urls) {
        this.name = name;
        this.id = id;
        this.urls = urls;
    }
}
