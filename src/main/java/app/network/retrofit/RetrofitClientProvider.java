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

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.environment.config.EnvironmentConfig;
import app.environment.config.EnvironmentEntry;
import app.environment.config.ResourceIds;
import app.module.BaseModule;

import common.util.StringConcat;

import net.ellazo.ClientRef;
import net.ellazo.RetrofitApi;
import net.landevex.NetworkInterceptor;

import o.q.b.j;

import q.a0;
import q.d0;
import q.z;

import s.b0;
import s.c0;
import s.e;
import s.g;
import s.h;
import s.i;
import s.t_2;
import s.x;

public class RetrofitClientProvider extends BaseModule implements RetrofitApi {

    public boolean networkAvailable;
    public EnvironmentConfig environmentConfig;

    public RetrofitClientProvider() {
        super("RetrofitClientApi");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T execute(String urlName, String ip, Class<T> serviceClass, int connectTimeout, int readTimeout, int writeTimeout, boolean retryOnConnectionFailure,
                         e.a callAdapterFactory,
                         h.a converterFactory,
                         ClientRef clientFactory,
                         List<a0> interceptorList) {
        String baseUrl = getBaseUrl(urlName, ip);
        x platform = x.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        j.e(baseUrl, "$this$toHttpUrl");
        z.a urlBuilder = new z.a();
        urlBuilder.d(null, baseUrl);
        z httpUrl = urlBuilder.a();
        // The last path segment is empty only when the URL ends in "/". A base ending in /api/
        // passes; one ending in /api fails.
        List<String> pathSegments = httpUrl.i;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        d0.a clientBuilder = new d0.a();
        TimeUnit unit = TimeUnit.SECONDS;
        j.e(unit, "unit");
        // All three timeouts are in seconds.
        clientBuilder.u = q.p0.c_2.b("timeout", connectTimeout, unit);
        j.e(unit, "unit");
        clientBuilder.v = q.p0.c_2.b("timeout", readTimeout, unit);
        j.e(unit, "unit");
        clientBuilder.w = q.p0.c_2.b("timeout", writeTimeout, unit);
        clientBuilder.h_3 = retryOnConnectionFailure;
        // NetworkInterceptor is added before the body logger, so it runs first.
        clientBuilder.a(new NetworkInterceptor(clientFactory));
        q.q0.a loggingInterceptor = new q.q0.a();
        q.q0.a.a_2 level = q.q0.a.a_2.BODY;
        j.e(level, "level");
        loggingInterceptor.b_3 = level;
        clientBuilder.a(loggingInterceptor);
        d0 client = new d0(clientBuilder);

        // callAdapterFactory and interceptorList are not used here
        converterFactories.add(converterFactory);
        Executor callbackExecutor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        i defaultCallAdapterFactory = new i(callbackExecutor);
        // The given call adapter is never added; only the defaults are used.
        allCallAdapterFactories.addAll(platform.b
                ? Arrays.asList(new e.a[]{g.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // The capacity matches exactly what is added below. One converter with the platform flag
        // set gives 3.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        allConverterFactories.add(new s.c_2());
        // The caller's converter comes after the first fixed entry and before the platform one;
        // this order decides which is tried first.
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b ? Collections.singletonList(t_2.a) : Collections.emptyList());
        c0 retrofit = new c0(client, httpUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);

        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks the interface and all its superinterfaces breadth-first. A generic type anywhere
        // in that tree is rejected.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(serviceClass);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != serviceClass) {
                    builder.append(" which is an interface of ");
                    builder.append(serviceClass.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When set, every non-static method is validated now, so bad declarations fail here
        // instead of on first call.
        if (retrofit.f) {
            x eagerPlatform = x.a;
            for (Method method : serviceClass.getDeclaredMethods()) {
                if (!(eagerPlatform.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Each call on the returned object goes through the b0 handler for this Retrofit instance.
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass},
                new b0(retrofit, serviceClass));
    }

    @Override
    public String getCurrentEnvironmentName() {
        // Returns the entry's id field, which initialize fills with the display name from the
        // names array.
        return environmentConfig.getCurrentEnvironment().id;
    }

    @Override
    public boolean switchEnvironment(Context context, String environmentId) {
        EnvironmentEntry newEnv = environmentConfig.environments.get(environmentId);
        // Only returns true when the id exists and differs from the current one; otherwise nothing
        // changes.
        if (!environmentId.equals(environmentConfig.getCurrentEnvironmentName()) && newEnv != null) {
            // Written under the same "environment" key that initialize reads at the next start.
            // apply() writes in the background.
            environmentConfig.currentEnvironmentId = newEnv.name;
            SharedPreferences mSharedPreference =
                    d.y.i.a(context);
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
        // An empty or null ip skips matching and returns the plain URL for urlName.
        if (!TextUtils.isEmpty(ip)) {

            String hostAndAlarmGroup = env.urls.get(urlName);
            // The value holds ';'-separated "host->url" groups.
            String[] hostAndAlarmGroupSplit = hostAndAlarmGroup.split(";");

            // The lowercased ip is compiled as a regex and searched anywhere in each lowercased
            // group. With "h1->u1;h2->u2" and ip "H2", the result is "u2".
            String p = ip.toLowerCase();
            for (String hostGroup : hostAndAlarmGroupSplit
            ) {
                Pattern pattern = Pattern.compile(p);
                Matcher matchertop = pattern.matcher(hostGroup.toLowerCase());

                if (matchertop.find()) {
                    String[] hostAndAlarmGroupListIndex = hostGroup.split("->");
                    // Returns the text after the first "->" of the first matching group.
                    return hostAndAlarmGroupListIndex[1];
                }
            }
            // No group matched.
            return null;
        }
        return env.urls.get(urlName);
    }

    @Override
    public String getUrlByName(String urlName) {
        final EnvironmentEntry env = environmentConfig.getCurrentEnvironment();
        return env.urls.get(urlName);
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // From Android Q the answer comes from the callback registered in initialize. It stays
        // false until that callback reports a network.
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

    @Override
    public void initialize(Application context, int environmentDefaultIdRes, int environmentIdsRes, int environmentNamesRes, int itemNamesRes) {
        ResourceIds resourceIds = new ResourceIds(environmentNamesRes, environmentIdsRes, itemNamesRes, environmentDefaultIdRes);
        Resources resources = context.getResources();

        // Get environment ids, names and item names
        final String[] envItemNames = resources.getStringArray(resourceIds.itemNamesRes);
        // At least one item name is required, since each one names a URL array.
        if (envItemNames == null || envItemNames.length == 0) {
            throw new IllegalArgumentException(StringConcat.concat(
                    "Empty of ",
                    "Res Item Names"));
        }

        final String[] envIds = resources.getStringArray(resourceIds.environmentIdsRes);
        final String[] envNames = resources.getStringArray(resourceIds.environmentNamesRes);
        // Ids and names are paired by index, so both must be non-empty and the same length.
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
        // The default id is used when no environment has been stored yet.
        final String defaultEnvId = resources.getString(resourceIds.defaultEnvironmentIdRes);
        if (TextUtils.isEmpty(defaultEnvId)) {
            throw new IllegalArgumentException("Empty of Res Default Environment ID");
        }
        // Current environment, falling back to the default one
        String currentEnvId = PreferenceManager.getDefaultSharedPreferences(context).getString(
                "environment",
                defaultEnvId);

        Map<String, EnvironmentEntry> environments = new d.h.a<>();
        // Environment i takes entry i of every item's URL array.
        for (int i = 0; i < envIds.length; i++) {
            final String envId = envIds[i];
            final String envName = envNames[i];
            Map<String, String> urls = new d.h.a<>();

            for (String itemName : envItemNames) {
                // For item "api" this is the array resource "api_env_array". It needs at least as
                // many entries as there are ids, or index i is out of range.
                String url_array = StringConcat.concat(itemName, "_env_array");
                int raw_item = context.getResources().getIdentifier(
                        url_array,
                        "array",
                        context.getPackageName());
                // getIdentifier returns 0 for a missing array, and getStringArray then throws
                // Resources.NotFoundException.
                String[] url_items = context.getResources().getStringArray(raw_item);
                urls.put(itemName, url_items[i]);
            }
            // The map key and the entry's name field both hold the resource id; the id field holds
            // the display name.
            environments.put(envId, new EnvironmentEntry(envId, envName, urls));
        }
        environmentConfig = new EnvironmentConfig(resourceIds, currentEnvId, environments);

        // Before Q, isNetworkAvailable asks ConnectivityManager directly, so no callback is
        // needed.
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
