package com.pelvivio.anetcheckin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.feature.ActivityFeature;
import app.feature.DrawerListener;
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
        assertSame(RuntimeEnvironment.getApplication(), appModule.context);

        RetrofitApi api = (RetrofitApi) appModule.getApi("RetrofitClientApi");
        assertEquals("Local", api.getCurrentEnvironmentName());
        assertEquals(2, api.getConfig().environments.size());
        assertEquals("http://127.0.0.1:18080/", api.getUrlByName("app_anc_server"));
        assertEquals("http://127.0.0.1:18080/", api.getConfig().getEnvironment("production").urls.get("app_anc_server").split(";")[0].split("->")[1]);

        assertTrue(LoggerFactory.getInstance() instanceof TimberLogger);
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof FileLogger));
    }

    @Test
    public void splashAsksTheDashboardFeatureToStartThenCloses() {
        List<Activity> started = new ArrayList<>();
        AppModule registered = ModuleRegistry.INSTANCE.getAppModule();
        ModuleRegistry.INSTANCE.setAppModule(new AppModule((Application) registered.context) {
            @Override public Object getApi(String name) {
                if (!name.equals("DashboardFeatureApi")) {
                    return registered.getApi(name);
                }
                return new ActivityFeature() {
                    @Override public void startDashboard(Activity activity) {
                        started.add(activity);
                    }

                    @Override public DrawerListener asHost(Context activity) {
                        return null;
                    }
                };
            }
        });

        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertTrue(started.isEmpty());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(List.of(controller.get()), started);
            assertTrue(controller.get().isFinishing());
        }
    }
}
