/*
 * Binds one site row: it sets a click listener, marks the row selected when its site is the
 * session user's current site, and then shows center and workstation details and a next arrow. The
 * session and its site must be non-null, and so must the workstation on the selected row, or !!
 * throws.
 */
package app.setting.listener

import android.view.View
import android.widget.TextView
import anc.feature.user.repository.service.resp.RespSite
import anc.feature.user.view.setting.item.SettingSiteFragment
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R
import lib.core.module.registry.ModuleRegistry

class SettingSiteItemRenderer(private val fragment: SettingSiteFragment) :
    (View, RespSite, Int) -> Unit {

    override fun invoke(view: View, data: RespSite, position: Int) {
        // Item ClickListener
        view.setOnClickListener(SiteDetailClickListener(data, fragment))

        val titleView = view.requireViewById<TextView>(R.id.tv_title)
        titleView.text = data.name
        val selectedMarkView = view.requireViewById<View>(R.id.selected_mark)
        // Only the row whose id equals the session's current site id is selected.
        val selected = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
            .session!!.user.organization.site!!.id == data.id
        selectedMarkView.isSelected = selected
        titleView.isSelected = selected
        val subView = view.findViewById<View?>(R.id.tv_sub_view)
        subView?.visibility = if (selected) View.VISIBLE else View.GONE
        val subTitleView = view.requireViewById<TextView>(R.id.tv_sub_title)
        if (selected) {
            val workstation = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                .session!!.workstation!!
            val site = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                .session!!.user.organization.site
            val center = site?.center
            subTitleView.text = center?.name ?: ""
            subTitleView.visibility = if (center?.name.isNullOrBlank()) View.GONE else View.VISIBLE
            view.requireViewById<TextView>(R.id.tv_content).text =
                workstation.name
        } else {
            // Clearing these texts stops a rebound view from keeping a selected row's center and
            // workstation names.
            subTitleView.text = ""
            view.requireViewById<TextView>(R.id.tv_content).text = ""
        }

        val devices = mutableListOf<Any>()
        data.centers.forEach { center ->
            devices.addAll(center.workstationList)
        }
        // Example: centers holding 0 and 2 workstations and no direct workstations give two
        // devices, so the next arrow shows; with none it is INVISIBLE and keeps its space.
        val allDevices = devices + data.workstations
        view.requireViewById<View>(R.id.item_next).visibility =
            if (allDevices.isEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
