/*
 * Checks two pieces of shared core behaviour under Robolectric. The first test chains onSuccess
 * and onError callbacks on Resource values of each status, all feeding one list, so the final list
 * shows which callbacks ran and in what order. It then checks which ErrorInfo constructors keep
 * their message. The second test takes the API provider from the module registry, switches its
 * environment, puts a region-mapped server URL on the current environment and checks region prefix
 * parsing and base URL lookup. A fresh provider then shows the choice was stored. Its steps rely
 * on their order: the region checks pass only after the switch and the URL edit.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.error.ErrorInfo;
import app.error.ResourceErrorInfo;
import app.network.retrofit.RetrofitClientProvider;
import com.pelvivio.anetcheckin.R;
import kotlin.Unit;
import lib.core.module.registry.ModuleRegistry;

/** Rules of the shared core: Resource callbacks and error messages, environment and region URL choice. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * The Robolectric application, used as the Context for switching environments and for reading
     * the stored preference.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void resourceCallsOnlyTheCallbackOfItsStatusAndErrorsKeepTheirMessage() {
        // The expected list ["kids", apiError] shows what does not record. A success carrying null
        // data records nothing. A success never runs its error callback, an error never runs its
        // success callback, and a reload runs neither.
        List<Object> seen = new ArrayList<>();
        // Each lambda returns Unit.INSTANCE because the callbacks are Kotlin functions returning
        // Unit, called here from Java.
        Resource.success(null).onSuccess(d -> { seen.add(d); return Unit.INSTANCE; });
        Resource.success("kids").onSuccess(d -> { seen.add(d); return Unit.INSTANCE; })
                .onError(e -> { seen.add(e); return Unit.INSTANCE; });
        ErrorInfo apiError = new ResourceErrorInfo(0, "Token expired");
        Resource.error(apiError).onSuccess(d -> { seen.add(d); return Unit.INSTANCE; })
                .onError(e -> { seen.add(e); return Unit.INSTANCE; });
        Resource.reload(new ErrorInfo(7, "retry")).onSuccess(d -> { seen.add(d); return Unit.INSTANCE; })
                .onError(e -> { seen.add(e); return Unit.INSTANCE; });
        assertEquals(List.of("kids", apiError), seen);

        // reload keeps its own RELOAD status even when it is given the same ErrorInfo that an
        // error carries.
        assertEquals(Status.RELOAD, Resource.reload(apiError).status);
        assertEquals("Token expired", apiError.message);
        // A ResourceErrorInfo built from a code alone carries no message.
        assertNull(new ResourceErrorInfo(4009).message);
        // With three arguments the message survives when the last one is 0. With 2 it is dropped,
        // as the next line shows.
        assertEquals("kept", new ResourceErrorInfo(1, "kept", 0).message);
        assertNull(new ResourceErrorInfo(1, "dropped", 2).message);
        // An ErrorInfo built from a string resource id leaves message null rather than resolving
        // the text.
        assertNull(new ErrorInfo(R.string.app_name).message);
    }

    @Test
    public void environmentSwitchIsKeptAndRegionPrefixesPickTheirServer() {
        // The provider is looked up by the "RetrofitClientApi" key, and the run starts in the
        // "Local" environment.
        RetrofitClientProvider api = (RetrofitClientProvider) ModuleRegistry.INSTANCE.getAppModule().getApi("RetrofitClientApi");
        assertEquals("Local", api.getCurrentEnvironmentName());
        // outside production org ids carry no region
        assertNull(AppUtilsKt.getRegionPrefix("ca-42"));
        assertEquals("ca-42", AppUtilsKt.stripRegionPrefix("ca-42"));

        // Only the switch to "production" reports true here. It changes the current name and
        // stores "production" under the "environment" key of the default preferences.
        assertFalse(api.switchEnvironment(app, "local"));
        assertFalse(api.switchEnvironment(app, "staging"));
        assertTrue(api.switchEnvironment(app, "production"));
        assertEquals("Production", api.getCurrentEnvironmentName());
        assertEquals("production", PreferenceManager.getDefaultSharedPreferences(app).getString("environment", null));

        // The value is a ';'-separated list of prefix-->URL pairs, and placing it on the current
        // environment is what makes "ca-" and "us-" known prefixes. For example, "CA-42" yields
        // the lowercased prefix "ca-" and the stripped id "42". "eu-42" matches no pair, so
        // stripping returns null.
        api.getConfig().getCurrentEnvironment().urls.put("app_anc_server", "us-->https://us.example/;ca-->https://ca.example/");
        assertEquals("ca-", AppUtilsKt.getRegionPrefix("CA-42"));
        assertEquals("42", AppUtilsKt.stripRegionPrefix("CA-42"));
        assertNull(AppUtilsKt.stripRegionPrefix("eu-42"));
        // Lookup ignores the prefix's case ("US-" finds the us entry) and returns null for a
        // prefix with no pair.
        assertEquals("https://ca.example/", api.getBaseUrl("app_anc_server", "ca-"));
        assertEquals("https://us.example/", api.getBaseUrl("app_anc_server", "US-"));
        assertNull(api.getBaseUrl("app_anc_server", "eu-"));
        // getUrlByName also serves named values that are not URLs, such as the grant type.
        assertEquals("password", api.getUrlByName("grant_type"));

        // the next start reads the stored environment
        RetrofitClientProvider restarted = new RetrofitClientProvider();
        // The arguments are the default environment id and the id, name and item arrays. Because
        // "production" is already stored, the new provider starts in Production rather than the
        // default.
        restarted.initialize(app, R.string.app_env_default_id, R.array.app_env_id_array,
                R.array.app_env_name_array, R.array.app_item_env_array);
        assertEquals("Production", restarted.getCurrentEnvironmentName());
    }
}
