/*
 * Android implementation of the environment and Retrofit module: initialize reads environment ids,
 * names and per-item URL arrays from resources into an EnvironmentConfig, restores the current
 * environment from default shared preferences, and on Android Q and above tracks connectivity with
 * a callback. getBaseUrl then picks a URL from the current environment, optionally by matching an
 * ip against ';'-separated groups, and execute builds a Retrofit service on it. switchEnvironment
 * changes the current id in memory and saves it under the preference key initialize reads.
 */
package app.network.retrofit;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.collection.ArrayMap;

import app.environment.config.EnvironmentConfig;
import app.environment.config.EnvironmentEntry;
import app.environment.config.ResourceIds;
import app.module.BaseModule;

import common.util.StringConcat;

import net.ellazo.ClientRef;
import net.ellazo.RetrofitApi;
import net.landevex.NetworkInterceptor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitClientProvider extends BaseModule implements RetrofitApi {

    /**
     * Written by the network callback registered in initialize on Android Q and above and read by
     * isNetworkAvailable there; stays false until the first onAvailable.
     */
    public boolean networkAvailable;
    /**
     * Null until initialize runs; every environment and URL method dereferences it, so initialize
     * must be called first.
     */
    public EnvironmentConfig environmentConfig;

    public RetrofitClientProvider() {
        super("RetrofitClientApi");
    }

    /**
     * Builds a new OkHttpClient and Retrofit instance on every call, with all three timeouts in
     * seconds, and returns a Retrofit-generated implementation of serviceClass.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T execute(String urlName, String ip, Class<T> serviceClass, int connectTimeout, int readTimeout, int writeTimeout, boolean retryOnConnectionFailure,
                         CallAdapter.Factory callAdapterFactory,
                         Converter.Factory converterFactory,
                         ClientRef clientFactory,
                         List<Interceptor> interceptorList) {
        String baseUrl = getBaseUrl(urlName, ip);
        // getBaseUrl returns null when an ip matches no group, which fails here.
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        List<String> pathSegments = httpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure)
                // NetworkInterceptor is added before the logger, so it runs first.
                .addInterceptor(new NetworkInterceptor(clientFactory))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();

        // callAdapterFactory and interceptorList are not used here: only the default call
        // adapters and the caller's converter are used.
        return new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .build()
                .create(serviceClass);
    }

    @Override
    public String getCurrentEnvironmentName() {
        // Returns the entry's id field, which holds the resource environment name, because
        // initialize passes the resource id as the name argument and the resource name as the id
        // argument.
        return environmentConfig.getCurrentEnvironment().id;
    }

    /**
     * Succeeds only when environmentId is a key of the loaded environments and differs from the
     * current entry's name field; otherwise returns false and changes nothing. Example: with
     * current "dev", switching to "dev" or an unknown id returns false, switching to a loaded
     * "prod" returns true.
     */
    @Override
    public boolean switchEnvironment(Context context, String environmentId) {
        EnvironmentEntry newEnv = environmentConfig.environments.get(environmentId);
        if (!environmentId.equals(environmentConfig.getCurrentEnvironmentName()) && newEnv != null) {
            // Stores the entry's name field, which equals its map key, so later
            // getCurrentEnvironment lookups find it.
            environmentConfig.currentEnvironmentId = newEnv.name;
            SharedPreferences mSharedPreference =
                    androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
            // Saved under "environment", the key initialize reads on the next start; apply writes
            // to disk asynchronously.
            mSharedPreference
                    .edit()
                    .putString("environment", newEnv.name)
                    .apply();
            return true;
        }
        return false;
    }

    @Override
    public String getBaseUrl(String urlName, String ip) {
        final EnvironmentEntry env = environmentConfig.getCurrentEnvironment();
        if (!TextUtils.isEmpty(ip)) {

            String hostAndAlarmGroup = env.urls.get(urlName);
            // Throws NullPointerException when urlName has no entry in the current environment.
            String[] hostAndAlarmGroupSplit = hostAndAlarmGroup.split(";");

            String p = ip.toLowerCase();
            for (String hostGroup : hostAndAlarmGroupSplit
            ) {
                // The ip is a regex, so its dots match any character and invalid syntax throws
                // PatternSyntaxException.
                Pattern pattern = Pattern.compile(p);
                Matcher matchertop = pattern.matcher(hostGroup.toLowerCase());

                if (matchertop.find()) {
                    // Only the part after the first "->" is returned; a matching group without
                    // "->" throws ArrayIndexOutOfBoundsException.
                    String[] hostAndAlarmGroupListIndex = hostGroup.split("->");
                    return hostAndAlarmGroupListIndex[1];
                }
            }
            return null;
        }
        return env.urls.get(urlName);
    }

    /**
     * Returns the raw stored value without ip selection, null for an unknown name.
     */
    @Override
    public String getUrlByName(String urlName) {
        final EnvironmentEntry env = environmentConfig.getCurrentEnvironment();
        return env.urls.get(urlName);
    }

    /**
     * From Android Q on, returns the flag kept by the registered callback; earlier versions query
     * the active network on each call.
     */
    @Override
    public boolean isNetworkAvailable(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return networkAvailable;
        } else {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
    }

    @Override
    public EnvironmentConfig getConfig() {
        return environmentConfig;
    }

    /**
     * Validates the resource arrays before building the config, throwing IllegalArgumentException
     * on empty item names, ids or names, on ids and names of unequal length, or on an empty
     * default id.
     */
    @Override
    public void initialize(Application context, int environmentDefaultIdRes, int environmentIdsRes, int environmentNamesRes, int itemNamesRes) {
        ResourceIds resourceIds = new ResourceIds(environmentNamesRes, environmentIdsRes, itemNamesRes, environmentDefaultIdRes);
        Resources resources = context.getResources();

        // Get environment ids, names and item names
        final String[] envItemNames = resources.getStringArray(resourceIds.itemNamesRes);
        if (envItemNames == null || envItemNames.length == 0) {
            throw new IllegalArgumentException(StringConcat.concat(
                    "Empty of ",
                    "Res Item Names"));
        }

        final String[] envIds = resources.getStringArray(resourceIds.environmentIdsRes);
        final String[] envNames = resources.getStringArray(resourceIds.environmentNamesRes);
        if (envIds == null || envIds.length == 0) {
            throw new IllegalArgumentException(StringConcat.concat(
                    "Empty of ",
                    "Res Array Environment Id"));
        } else if (envNames == null || envNames.length == 0) {
            throw new IllegalArgumentException(StringConcat.concat(
                    "Empty of ",
                    "Res Array Environment Name"));
        }else if (envIds.length != envNames.length) {
            throw new IllegalArgumentException("Different size of Res Array Environment Id and Array Environment Name");
        }
        final String defaultEnvId = resources.getString(resourceIds.defaultEnvironmentIdRes);
        if (TextUtils.isEmpty(defaultEnvId)) {
            throw new IllegalArgumentException("Empty of Res Default Environment ID");
        }
        // Current environment, falling back to the default one
        String currentEnvId = PreferenceManager.getDefaultSharedPreferences(context).getString(
                "environment",
                defaultEnvId);

        Map<String, EnvironmentEntry> environments = new ArrayMap<>();
        // Environment index i takes element i of each item's array. Example: item names ["api"]
        // with ids ["dev", "prod"] read api_env_array, giving dev element 0 and prod element 1.
        for (int i = 0; i < envIds.length; i++) {
            final String envId = envIds[i];
            final String envName = envNames[i];
            Map<String, String> urls = new ArrayMap<>();

            for (String itemName : envItemNames) {
                String url_array = StringConcat.concat(itemName, "_env_array");
                // Looks the array up by name at runtime; an unknown name yields 0 and
                // getStringArray then throws, and an array shorter than envIds throws
                // ArrayIndexOutOfBoundsException.
                int raw_item = context.getResources().getIdentifier(
                        url_array,
                        "array",
                        context.getPackageName());
                String[] url_items = context.getResources().getStringArray(raw_item);
                urls.put(itemName, url_items[i]);
            }
            // The map key is the resource id, while the constructor receives that id as name and
            // the resource name as id.
            environments.put(envId, new EnvironmentEntry(envId, envName, urls));
        }
        environmentConfig = new EnvironmentConfig(resourceIds, currentEnvId, environments);

        // Each initialize call registers another callback, which this class never unregisters;
        // onLost and onUnavailable clear the shared flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            cm.registerNetworkCallback(new NetworkRequest.Builder().build(),
                    new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            networkAvailable = true;
                        }

                        @Override
                        public void onLost(Network network) {
                            networkAvailable = false;
                        }

                        @Override
                        public void onUnavailable() {
                            networkAvailable = false;
                        }
                    });
        }
    }


}
