/*
 * Shows or hides the tab fragment's navigation view from a Boolean LiveData value, and enables or
 * disables the dashboard drawer to match.
 */
package app.daycare.programs

import android.view.View
import androidx.lifecycle.Observer
import app.feature.ActivityFeature
import lib.core.module.registry.ModuleRegistry

class DashboardVisibilityObserver(private val fragment: DaycareTabsFragment) : Observer<Boolean> {

    override fun onChanged(show: Boolean) {
        fragment.binding!!.navigationView.visibility = if (show) View.VISIBLE else View.GONE
        val api = ModuleRegistry.appModule.getApi(
            "DashboardFeatureApi"
        ) as ActivityFeature
        // If asHost returns null, only the navigation view changes.
        api.asHost(fragment.requireActivity())?.setDrawerEnabled(show)
    }

}
