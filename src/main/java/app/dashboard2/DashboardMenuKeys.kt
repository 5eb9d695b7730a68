/*
 * Gives each dashboard menu entry an int id and maps it to an icon and a destination. Each id is
 * the sum of the hash codes of a group string and an item string. The constants are computed once,
 * and iconFor, createFragment and createIntent compare against them. The two create methods
 * recompute the key from a menu item's groupValue and value. Settings resolves only to an intent,
 * and the other known entries resolve only to fragments.
 */
package app.dashboard2

import android.app.Activity
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.dashboard.demo.AccountCreationFragment
import app.dashboard.demo.CashSummaryFragment
import app.dashboard.demo.CheckInActivityFragment
import app.dashboard.demo.CheckInMembershipFragment
import app.dashboard.demo.EnrollFragment
import app.dashboard.demo.WaiverManagementFragment
import lib.core.module.registry.ModuleRegistry
import app.ui.contract.ResultSource
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R

class DashboardMenuKeys {
    companion object {

        // Menu ids are derived from the group value and the item value
        fun keyOf(groupValue: String, itemValue: String): Int {
            // Int addition wraps on overflow, which does no harm because ids are only compared for
            // equality. The order of the two strings does not matter: keyOf("app", "settings")
            // equals keyOf("settings", "app").
            return groupValue.hashCode() + itemValue.hashCode()
        }

        /**
         * ACTIVITY and ENROLL_ACTIVITY share the item value "activity" and differ only by group.
         */
        val DAYCARE = keyOf("checkin", "daycare")
        val ACTIVITY = keyOf("checkin", "activity")
        val PASS_VALIDATION = keyOf("checkin", "pass_validation")
        val ENROLL_ACTIVITY = keyOf("enroll", "activity")

        val ACCOUNT_CREATION = keyOf("others", "account_creation")
        val CSS = keyOf("others", "css")
        val WAIVER_MANAGEMENT = keyOf("others", "waiver_management")
        val SETTINGS = keyOf("app", "settings")


        /**
         * Returns 0 for any id not listed here, which includes group header ids.
         */
        @DrawableRes
        fun iconFor(type: Int): Int {
            return when (type) {
                DAYCARE -> R.drawable.dashboard_ic_daycare
                ACTIVITY -> R.drawable.dashboard_ic_activity
                PASS_VALIDATION -> R.drawable.dashboard_ic_membership
                ENROLL_ACTIVITY -> R.drawable.dashboard_ic_activity
                ACCOUNT_CREATION -> R.drawable.dashboard_ic_account_creation
                CSS -> R.drawable.dashboard_ic_cash_summary
                WAIVER_MANAGEMENT -> R.drawable.dashboard_ic_waiver_management
                SETTINGS -> R.drawable.dashboard_ic_settings
                else -> 0
            }
        }

        fun createFragment(menuItem: DashboardMenuItem): Fragment? {
            val key = keyOf(menuItem.groupValue, menuItem.value)
            return when (key) {
                // The daycare fragment comes from the DaycareFeatureApi module, not from a
                // constructor here.
                DAYCARE -> (ModuleRegistry.appModule.getApi("DaycareFeatureApi") as ResultSource).result
                ACTIVITY -> CheckInActivityFragment()
                PASS_VALIDATION -> CheckInMembershipFragment()
                ENROLL_ACTIVITY -> EnrollFragment()
                ACCOUNT_CREATION -> AccountCreationFragment()
                CSS -> CashSummaryFragment()
                WAIVER_MANAGEMENT -> WaiverManagementFragment()
                else -> null
            }
        }

        /**
         * Returns the login intent only for SETTINGS and null for every other entry. This is the
         * opposite of createFragment, which returns null for SETTINGS.
         */
        fun createIntent(activity: Activity, menuItem: DashboardMenuItem): Intent? {
            val key = keyOf(menuItem.groupValue, menuItem.value)
            return when (key) {
                SETTINGS -> {
                    return (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).createLoginIntent(activity)
                }
                else -> null
            }
        }
    }
}
