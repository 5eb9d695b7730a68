/*
 * Holds the loaded environments and the current environment id; lookups of the current entry go
 * through the environments map, keyed as the caller built it.
 */
package app.environment.config;

import androidx.collection.ArrayMap;

import java.util.Map;

public class EnvironmentConfig {

    public final ResourceIds resourceIds;
    public String currentEnvironmentId;
    public final Map<String, EnvironmentEntry> environments;
    public final Map<String, EnvironmentEntry> environmentsById;


    public EnvironmentConfig(ResourceIds resourceIds,
                             String currentEnvironmentId,
                             Map<String, EnvironmentEntry> environments) {
        this.resourceIds = resourceIds;
        this.currentEnvironmentId = currentEnvironmentId;
        this.environments = environments;

        // Second index keyed by each entry's id field; a later entry with the same id replaces an
        // earlier one.
        this.environmentsById = new ArrayMap<>();
        for (EnvironmentEntry environmentEntry : environments.values()) {
            environmentsById.put(environmentEntry.id, environmentEntry);
        }

    }

    public String getCurrentEnvironmentName() {
        return getCurrentEnvironment().name;
    }

    public EnvironmentEntry getCurrentEnvironment() {
        return getEnvironment(currentEnvironmentId);
    }

    /**
     * Returns null for an unknown id, so getCurrentEnvironmentName then throws
     * NullPointerException.
     */
    public EnvironmentEntry getEnvironment(String environmentId) {
        return environments.get(environmentId);
    }

}
