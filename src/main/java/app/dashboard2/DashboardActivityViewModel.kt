/*
 * Exposes the drawer menu as LiveData that reloads each time trigger is set. It is backed by a
 * repository, created on first use, over the private "app.dashboard" SharedPreferences.
 */
package app.dashboard2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.dashboard.data.DashboardRepository
import app.dashboard.data.MenuDataSource
import lib.core.module.registry.ModuleRegistry
import app.prefs.PrefsKeyValueStore
import app.user.auth.UserManager
import app.user.model.Session

class DashboardActivityViewModel : ViewModel() {

    /**
     * This is created on first access through menuStore, so ModuleRegistry.appModule must be ready
     * by then.
     */
    private val store by lazy {
        val appModule = ModuleRegistry.appModule
        val sharedPreferences = appModule.context.getSharedPreferences("app.dashboard", Context.MODE_PRIVATE)
        val prefsStore = PrefsKeyValueStore(sharedPreferences)
        DashboardRepository(prefsStore)
    }
    val trigger = MutableLiveData<Void>()
    /**
     * Nothing loads until trigger receives a value. Each value starts a new block that emits one
     * Resource, and switchMap stops observing the previous load.
     */
    val drawerMenus = trigger.switchMap {
        liveData {
            emit(menuStore.loadMenuItems())
        }
    }

    val menuStore: MenuDataSource
        get() = store

    /**
     * Returns the current UserManager session, or null when there is none.
     */
    val selectedMenu: Session?
        get() = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session
}
