package app.dashboard.data

import app.core.Resource
import app.dashboard2.DashboardMenuItem

interface MenuDataSource {

    /**
     * Suspend function as seen from Java; the result comes back through cont.
     */
    suspend fun loadMenuItems(): Resource<List<DashboardMenuItem>>
    fun setSelectedId(id: Int)
    val itemCount: Int

}
