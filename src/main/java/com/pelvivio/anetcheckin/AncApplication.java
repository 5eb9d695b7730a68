/*
 * On process start, registers a DefaultAppModule in ModuleRegistry, initialises the Retrofit
 * client with the environment resource ids, then configures logging if a logger API is available.
 * Order matters: the module is registered first because the logging step reads it back through
 * ModuleRegistry rather than the local variable.
 */
package com.pelvivio.anetcheckin;

import android.app.Application;

import app.core.BaseApplication;

import lib.core.app.DefaultAppModule;
import lib.core.app.LogSettings;
import logging.FileLogger;
import logging.LoggerModule;
import lib.core.logger.TimberLogger;
import lib.core.module.registry.AppModule;
import lib.core.module.registry.ModuleRegistry;
import net.ellazo.RetrofitApi;

import timber.log.Timber;

public final class AncApplication extends BaseApplication {

    /**
     * Per-module Lifecycle
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // wire the app module: this enables access to its function API statically via ModuleRegistry
        AppModule appModule = new DefaultAppModule(this);
        // Must precede the lookups below, which go through the registry and would otherwise see no
        // app module.
        ModuleRegistry.INSTANCE.setAppModule(appModule);

        // setup networking
        ((RetrofitApi)appModule.getApi("RetrofitClientApi")).initialize(
                this,
                R.string.app_env_default_id,
                R.array.app_env_id_array,
                R.array.app_env_name_array,
                R.array.app_item_env_array);

        // setup logging
        LoggerModule loggerModule = (LoggerModule) ModuleRegistry.INSTANCE.getAppModule().getApi("LoggerApi");
        // A missing LoggerApi skips logging setup entirely instead of failing startup.
        if (loggerModule != null) {
            LogSettings logSettings = new LogSettings();
            Application application = loggerModule.getAppModule().context;
            // The name is set before FileLogger is built because FileLogger receives it as a
            // constructor argument.
            loggerModule.loggerName = application.getString(R.string.app_name);
            // With two trees planted, every Timber call reaches both logcat and FileLogger.
            Timber.plant(new Timber.DebugTree());
            Timber.plant(new FileLogger(application, loggerModule.loggerName, logSettings));
            // Installed only after both trees are planted, so messages sent through this logger
            // already reach logcat and the file.
            loggerModule.logger = new TimberLogger();
        }

    }
}
