/*
 * Robolectric tests of app start-up. The first reads the AppModule from ModuleRegistry and checks
 * the Retrofit client's environments and the Timber logging set up when the application was
 * created. The second runs SplashActivity on the paused main looper and checks when it starts the
 * dashboard.
 */
package com.pelvivio.anetcheckin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import anc.dashboard.view.dashboard.DashboardActivity;
import app.logging.api.LoggerFactory;
import lib.core.logger.TimberLogger;
import lib.core.module.registry.AppModule;
import lib.core.module.registry.ModuleRegistry;
import logging.FileLogger;
import net.ellazo.RetrofitApi;
import timber.log.Timber;

/** J1: the application registers its modules, reads the environments, plants logging; the splash hands over. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationRegistersModulesEnvironmentsAndLogging() {
        AppModule appModule = ModuleRegistry.INSTANCE.getAppModule();
        // The module holds the application Robolectric created for this test.
        assertSame(RuntimeEnvironment.getApplication(), appModule.context);

        RetrofitApi api = (RetrofitApi) appModule.getApi("RetrofitClientApi");
        // Local is the current environment of the two configured.
        assertEquals("Local", api.getCurrentEnvironmentName());
        assertEquals(2, api.getConfig().environments.size());
        assertEquals("http://127.0.0.1:18080/", api.getUrlByName("app_anc_server"));
        // The production value is a list of region-to-URL pairs joined by ';', each written like
        // us-->URL, so splitting on ';' and then '->' takes the first pair's URL, which equals
        // Local's.
        assertEquals("http://127.0.0.1:18080/", api.getConfig().getEnvironment("production").urls.get("app_anc_server").split(";")[0].split("->")[1]);

        assertTrue(LoggerFactory.getInstance() instanceof TimberLogger);
        // FileLogger must be among the trees planted in Timber.
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof FileLogger));
    }

    @Test
    public void splashHandsOverToTheDashboardThenCloses() {
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            // After 1000 ms the splash has started nothing, so it waits longer than that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertNull(shadowOf(controller.get()).getNextStartedActivity());

            // By 1400 ms in total the dashboard has been started and the splash is finishing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(controller.get().isFinishing());
        }
    }
}
