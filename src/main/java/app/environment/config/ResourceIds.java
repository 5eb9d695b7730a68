/*
 * Bundles the four Android resource ids from which environments are loaded.
 */
package app.environment.config;

public class ResourceIds {
    public final int defaultEnvironmentIdRes;
    public final int environmentIdsRes;
    public final int environmentNamesRes;
    public final int itemNamesRes;


    /**
     * Parameter order differs from field order: names, ids, item names, then the default id.
     */
    public ResourceIds(int environmentNamesRes,
                       int environmentIdsRes,
                       int itemNamesRes,
                       int environmentDefaultIdRes) {
        this.defaultEnvironmentIdRes = environmentDefaultIdRes;
        this.environmentIdsRes = environmentIdsRes;
        this.environmentNamesRes = environmentNamesRes;
        this.itemNamesRes = itemNamesRes;
    }
}
