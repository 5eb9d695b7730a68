/*
 * Starts the organization-setting, customer-option and state-list loads concurrently, then hands
 * all three pending results to syncCountryList.
 */
package app.org.repository

import app.user.model.Trainer
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope returns only after every child finishes, and one failure cancels the others and
 * rethrows.
 */
suspend fun OrgRepositoryImpl.OrgSettingsLoader(request: Trainer) = coroutineScope {
    val organizationSettingDeferred = async { loadOrganizationSetting(request) }
    val customerOptionsDeferred = async { loadCustomerOptions(request) }
    val statesOfCountriesDeferred = async { loadStatesOfCountries(request) }
    syncCountryList(organizationSettingDeferred, customerOptionsDeferred, statesOfCountriesDeferred)
}
