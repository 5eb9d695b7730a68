/*
 * Base of the named feature modules; its appModule getter reads the registry again on each access.
 */
package app.module

import lib.core.module.registry.AppModule
import lib.core.module.registry.ModuleRegistry

/**
 * A feature module registered in the app module under [name].
 */
abstract class BaseModule(val name: String) {

    val appModule: AppModule
        get() = ModuleRegistry.appModule
}
