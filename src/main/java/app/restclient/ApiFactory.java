/*
 * Creates API objects of a requested class through the RetrofitApi client found by name in the
 * module registry. fetch resolves the selected organization's id and passes it to create, which
 * turns the id into a region prefix for the "app_anc_server" entry and adds a Gson converter set
 * up for snake_case JSON keys. consumerKey and consumerSecret read named values from the same
 * client.
 */
package app.restclient;

import app.user.model.Trainer;
import app.core.AppUtilsKt;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lib.core.module.registry.ModuleRegistry;
import net.ellazo.ClientRef;
import net.ellazo.RetrofitApi;

import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    public static <T> T create(String orgId, Class<T> cls, ClientRef clientRef) {
        GsonBuilder builder = new GsonBuilder();
        // With this policy Gson maps a field such as orgName to the JSON key org_name in both
        // directions.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = builder.create();
        return client().execute("app_anc_server", AppUtilsKt.getRegionPrefix(orgId), cls, 15, 15, 15, false, null, GsonConverterFactory.create(gson), new ApiConfig(), null);
    }

    public static RetrofitApi client() {
        // The client is looked up on every call, and the cast throws ClassCastException if the
        // registered "RetrofitClientApi" module is not a RetrofitApi.
        return (RetrofitApi) ModuleRegistry.INSTANCE.getAppModule().getApi("RetrofitClientApi");
    }

    public static String consumerKey() {
        return client().getUrlByName("consumer_key");
    }

    public static String consumerSecret() {
        return client().getUrlByName("consumer_secret");
    }

    public static <T> T fetch(Class<T> cls) {
        Trainer currentUserOrg = AppUtilsKt.getCurrentUserOrg();
        // An empty id is used when no organization is selected or it has no id, so fetch never
        // throws at this point, unlike Timezone.current.
        String id = "";
        if (currentUserOrg != null) {
            String orgId = currentUserOrg.id;
            if (orgId != null) {
                id = orgId;
            }
        }
        return create(id, cls, null);
    }
}
