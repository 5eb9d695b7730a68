/*
 * Binds the workstation row of the settings menu for a LabeledMenuOption. It puts the session's
 * site, optional center and workstation into one value line and highlights the row when it is the
 * selected position. The session, site and workstation must be present, or the !! calls throw.
 */
package app.setting.viewholder

import android.view.View
import android.widget.TextView
import app.settings.ui.LabeledMenuOption
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R
import lib.core.module.registry.ModuleRegistry

class WorkstationViewHolder(
    itemView: View, itemSelectConfig: ItemSelectConfig, @JvmField val itemAction: ItemClickAction
) : BaseViewHolder(itemView, itemSelectConfig) {

    private var labelView: TextView = itemView.requireViewById(R.id.tv_label)
    private var valueView: TextView = itemView.requireViewById(R.id.tv_value)

    override fun bind(item: Any) {
        if (item is LabeledMenuOption) {
            valueView.text = item.subtitle

            val site = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                .session!!.user.organization.site!!
            val workstation = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                .session!!.workstation!!
            val center = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                .session!!.user.organization.site?.center
            val centerName = center?.name
            // The label and format depend on the center name: null or blank uses the two-value
            // site/workstation format, otherwise the three-value one with the center between them.
            // For example, a center named "" shows only the site and workstation.
            if (centerName.isNullOrBlank()) {
                labelView.setText(R.string.user_setting_label_site_workstation)
                valueView.text = String.format(
                    itemView.context.getString(R.string.user_setting_value_site_workstation),
                    site.name, workstation.name
                )
            } else {
                labelView.setText(R.string.user_setting_label_site_center_workstation)
                valueView.text = String.format(
                    itemView.context.getString(R.string.user_setting_value_site_center_workstation),
                    site.name, centerName, workstation.name
                )
            }

            // Selection is worked out on every bind by comparing this holder's adapter position
            // with the position held by selectConfig, so rebinding after a selection change
            // updates the highlight.
            val selected = bindingAdapterPosition == selectConfig.getSelectedPosition()
            itemView.isSelected = selected
            labelView.isSelected = selected
            valueView.isSelected = selected

            itemView.setOnClickListener(SelectionClickListener(this, item))
        }
    }
}
