/*
 * Holds the app module for the whole process; reading it before it is set throws
 * UninitializedPropertyAccessException.
 */
package lib.core.module.registry

/**
 * The app's one module registry. AncApplication sets the app module at start; every other
 * registry and locator spelling in the tree reads its modules from here.
 */
object ModuleRegistry {

    lateinit var appModule: AppModule
}
