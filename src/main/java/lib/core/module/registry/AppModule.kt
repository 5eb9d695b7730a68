package lib.core.module.registry

import android.app.Application

/**
 * Holds the application and hands out the feature modules by their registered name.
 */
abstract class AppModule(@JvmField val context: Application) {

    /**
     * Returns the module registered under [name], or null when none is.
     */
    abstract fun getApi(name: String): Any?
}
