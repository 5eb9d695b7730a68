/*
 * Builds the preference-backed stores and repositories for user data, all using the context and
 * user manager from ModuleRegistry. Settings come from getUserSettings, which combines a store
 * scoped to the current user with a user repository over the shared store.
 */
package app.org.repository

import android.content.Context
import android.content.SharedPreferences
import app.prefs.KeyValueStore
import app.prefs.PrefsKeyValueStore
import app.user.auth.UserManager
import app.user.model.User
import lib.core.module.registry.ModuleRegistry

fun openPreferences(namespace: String): KeyValueStore {
    val context: Context = getContext()
    val prefs: SharedPreferences = context.getSharedPreferences(namespace, Context.MODE_PRIVATE)
    return PrefsKeyValueStore(prefs)
}

fun getCurrentUser(): User? {
    val api = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
    return api.session?.user
}

fun getUserDao(): KeyValueStore {
    val context = getContext()
    val user = getCurrentUser()
    // The namespace ends with the user's uniqueKey, so key 42 gives "app.user42"; with no current
    // user it ends with -1.
    val namespace = "app.user${user?.uniqueKey ?: -1}"
    val prefs: SharedPreferences = context.getSharedPreferences(namespace, Context.MODE_PRIVATE)
    return PrefsKeyValueStore(prefs)
}

fun getContext(): Context {
    return ModuleRegistry.appModule.context
}


/**
 * This and getUserRepository open the same "app.user" preferences, so the two repositories share
 * one store.
 */
fun getAppUserDao(): OrgRepository {
    return OrgRepositoryImpl(openPreferences("app.user"))
}

fun getUserRepository(): UserRepository {
    return UserRepositoryImpl(openPreferences("app.user"))
}

fun getUserSettings(): ItemRepository {
    return UserSettingsImpl(getContext(), getUserDao(), getUserRepository())
}
