/*
 * Builds the dashboard drawer menu from the signed-in user's organizations and remembers the last
 * selected menu id separately for each user. Each organization becomes a group entry whose
 * children are its modules, but only the daycare module is kept, and a group is dropped when no
 * child survives. A fixed Settings entry is always appended last. The selection is saved in the
 * key-value store under a key that includes the user's uniqueKey.
 */
package app.dashboard.data

import app.core.Resource
import app.dashboard2.DashboardMenuItem
import app.dashboard2.DashboardMenuKeys
import app.error.ErrorInfo
import lib.core.module.registry.ModuleRegistry
import app.prefs.KeyValueStore
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R

class DashboardRepository(private val dao: KeyValueStore) : MenuDataSource {

    /**
     * With no session or user, userId is -1, which gives "latest.fragment.menu_id.user-1". A user
     * with uniqueKey 42 gets "latest.fragment.menu_id.user42".
     */
    private fun buildLatestMenuKey(): String {
        val session = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session
        val userId = session?.user?.uniqueKey ?: -1
        return "latest.fragment.menu_id.user$userId"
    }

    /**
     * Returns 0 when nothing has been stored yet for the current user.
     */
    override fun getSelectedId(): Int =
        dao.get(buildLatestMenuKey(), Int::class.java) ?: 0

    override suspend fun loadMenuItems(): Resource<List<DashboardMenuItem>> {

        val organizations = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).organizations
        // A null or empty organization list returns an error without any entries, so not even
        // Settings appears.
        if (organizations.isNullOrEmpty()) {
            return Resource.error(ErrorInfo(R.string.dashboard_error_load_modules))
        }

        val menuList = arrayListOf<DashboardMenuItem>()
        organizations.forEach { orgModule ->
            val groupLabel = orgModule.label
            val groupValue = orgModule.value

            val groupChildren = orgModule.modules
            if (!groupChildren.isNullOrEmpty()) {
                val itemList = arrayListOf<DashboardMenuItem>()

                groupChildren.forEach { item ->
                    val itemId = DashboardMenuKeys.keyOf(groupValue, item.value)
                    // Child ids come from keyOf(group value, module value), so they match the
                    // constants in DashboardMenuKeys and the key that createFragment recomputes.
                    val menuItem = DashboardMenuItem(
                        itemId,
                        DashboardMenuKeys.iconFor(itemId),
                        groupValue,
                        item.label,
                        item.value,
                        0,
                        null
                    )
                    // Only the daycare entry is shown in the menu
                    if (menuItem.itemId == DashboardMenuKeys.DAYCARE) {
                        itemList.add(menuItem)
                    }
                }
                // The group's own id comes from keyOf(group value, group label), not from the
                // value pair, and its icon is 0.
                if (itemList.isNotEmpty()) {
                    menuList.add(
                        DashboardMenuItem(
                            DashboardMenuKeys.keyOf(groupValue, groupLabel),
                            0,
                            groupValue,
                            groupLabel,
                            groupValue,
                            0,
                            itemList
                        )
                    )
                }

            }
        }
        // Settings is added even when no organization group survived, so a successful result
        // always has at least one entry.
        menuList.add(
            DashboardMenuItem(
                DashboardMenuKeys.SETTINGS,
                DashboardMenuKeys.iconFor(DashboardMenuKeys.SETTINGS),
                "app",
                "Settings",
                "settings",
                1,
                null
            )
        )
        return Resource.success(menuList)
    }

    override fun setSelectedId(value: Int) {
        dao.put(buildLatestMenuKey(), value)
    }
}
