/*
 * Contract for a module that loads environments from Android resources, then resolves named base
 * URLs, switches and reports the current environment, and checks network availability; initialize
 * comes first.
 */
package app.environment.config;

import android.app.Application;
import android.content.Context;

public interface EnvironmentApi {

    void initialize(Application context,
                    int environmentDefaultIdRes,
                    int environmentIdsRes,
                    int environmentNamesRes,
                    int itemNamesRes);


    String getBaseUrl(String urlName, String ip);

    String getUrlByName(String urlName);

    String getCurrentEnvironmentName();

    boolean switchEnvironment(Context context, String environmentId);

    boolean isNetworkAvailable(Context context);

    EnvironmentConfig getConfig();
}
