/*
 * Builds the app's feature modules once and serves them by name through getApi.
 */
package lib.core.app

import android.app.Application
import app.module.BaseModule
import app.network.retrofit.RetrofitClientProvider
import lib.core.module.registry.AppModule
import logging.LoggerModule

/**
 * The app module AncApplication registers: it creates each feature module once and finds it by
 * the name the module registers under.
 */
class DefaultAppModule(context: Application) : AppModule(context) {

    /**
     * associateBy keys each module by its name; if two modules share a name, the later one wins.
     */
    private val modules: Map<String, BaseModule> = listOf(
        RetrofitClientProvider(),
        LoggerModule(),
        glide.ext.ImageLoader(),
        app.dashboard.DashboardFeatureApi("DashboardFeatureApi", 0),
        app.daycare.DaycareFeatureImpl("DaycareFeatureApi", 0),
        anc.feature.user.impl.UserFeatureApiImpl(),
    ).associateBy { it.name }

    /**
     * An unknown name gives null.
     */
    override fun getApi(name: String): Any? = modules[name]
}
