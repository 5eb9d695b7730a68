/*
 * Handles organization lookups against per-organization API services built by ApiFactory, and
 * keeps the chosen organization and downloaded data in a KeyValueStore. Network methods mostly
 * return a Resource marked SUCCESS or ERROR, turning exceptions into error info instead of
 * throwing. updateOrganization checks an organization by authenticating against it, and stores it
 * on success. refreshSession reads that stored organization back, runs three loads at once and
 * merges their results into organization settings and a country list. Because of that, an
 * organization must be stored first, or refreshSession returns an error. clearCache removes only
 * the stored organization.
 */
package app.org.repository

import app.user.auth.AuthRequestFactory
import app.user.auth.UserManager
import app.user.model.Country
import anc.feature.user.api.data.CustomerOptions
import anc.feature.user.api.data.LabelValue
import app.user.model.NameValue
import anc.feature.user.api.data.OrgModule
import anc.feature.user.api.data.OrgSettings
import app.user.model.Trainer
import app.user.login.AuthService
import app.user.login.UserApi
import app.user.network.error.GenericApiError
import anc.feature.user.repository.service.resp.RespKeycloak
import anc.foundation.restclient.Resp
import app.core.Resource
import app.core.Status
import app.error.ApiException
import app.error.ErrorInfo
import app.error.ResourceErrorInfo
import app.core.getOrgKey
import app.core.retryWithBackoff
import app.prefs.KeyValueStore
import app.core.stripRegionPrefix
import app.restclient.ApiFactory
import app.restclient.TokenAwareClient
import com.pelvivio.anetcheckin.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import lib.core.module.registry.ModuleRegistry
import app.logging.api.LoggerFactory
import retrofit2.HttpException

class OrgRepositoryImpl(private val dataDao: KeyValueStore) : OrgRepository {

    /**
     * Resolved on first access, which happens only in syncCountryList after all three refresh
     * loads succeed.
     */
    private val cacheLazy = lazy { getUserRepository() }

    /**
     * Fetches the organization's login ways inside retryWithBackoff(3). If the block still throws,
     * an ApiException becomes ResourceErrorInfo with the server's response message, and any other
     * exception becomes ErrorInfo with the exception message.
     */
    override suspend fun loadCountryNames(org: Trainer): Resource<List<String>> {
        try {
            return retryWithBackoff(3) {
                LoggerFactory.getInstance().debug(OrgRepositoryImpl::class.java, "getOrgLoginWays by ${org.id} - ${org.trainer}")
                // A null id throws here, inside the retried block, so it ends up in the catch
                // below instead of escaping the method.
                val apiService = ApiFactory.create(org.id!!, AuthService::class.java, null)
                val resp = apiService.getLoginWays(getOrgKey(org))
                Resource(Status.SUCCESS, resp.body, null)
            }
        } catch (e: Exception) {
            LoggerFactory.getInstance().error(OrgRepositoryImpl::class.java, "getOrgLoginWays with exception $e")
            val error = if (e is ApiException) {
                ResourceErrorInfo(0, e.response.headers.responseMessage)
            } else ErrorInfo(0, e.message)
            return Resource(Status.ERROR, null, error)
        }
    }

    /**
     * Uses the organization from the current session, not the one kept in dataDao.
     */
    override suspend fun loadOrgModules(): Resource<List<OrgModule>> {
        // Download OrgModules
        val userFeatureApi = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
        val org = userFeatureApi.getSession()?.user?.organization
        if (org == null) {
            LoggerFactory.getInstance().warn(OrgRepositoryImpl::class.java, "fetchOrgModule by null user organization.")
            return Resource(Status.ERROR, null, ErrorInfo(R.string.user_error_null_organization, null))
        } else {
            val result = getOrganizationModules(org)
            // The modules are cached under "organization_modules" only when data is present, so a
            // failed download leaves any earlier cached list in place.
            result.data?.also {
                dataDao.put("organization_modules", it)
            }
            return result
        }
    }

    /**
     * The organization counts as valid if authentication succeeds or fails in an accepted way. An
     * id whose technical part, after stripRegionPrefix, is null or empty is rejected without any
     * network call.
     */
    override suspend fun updateOrganization(org: Trainer): Resource<*> {
        LoggerFactory.getInstance().debug(OrgRepositoryImpl::class.java, "validateOrgId by ${org.id} - ${org.trainer}")
        // This !! runs before the try, so a null id throws to the caller instead of becoming an
        // error Resource.
        val technicalId = stripRegionPrefix(org.id!!)
        return if (technicalId != null && technicalId.isNotEmpty()) {
            try {
                val apiService = ApiFactory.create(org.id!!, AuthService::class.java, null)
                apiService.authenticate(
                    getOrgKey(org),
                    AuthRequestFactory.createAuthRequest()
                )
                // The organization is stored only after authenticate returns without throwing.
                setOrganization(org)
                Resource(Status.SUCCESS, null, null)
            } catch (e: Exception) {
                LoggerFactory.getInstance().error(OrgRepositoryImpl::class.java, "validateOrgId with exception $e")
                // Response code "0020" is accepted as a valid organization
                val error = if (e is ApiException) {
                    // Response code "0020" yields a null error, which the check below treats as
                    // success and stores the organization. Any other API code reports the server's
                    // message.
                    if (e.response.headers.responseCode == "0020") null else {
                        GenericApiError(0, e.response.headers.responseMessage)
                    }
                } else if (e is HttpException) {
                    // An HTTP 301 means an invalid organization id. Other HTTP codes keep the HTTP
                    // message. Any exception that is neither ApiException nor HttpException is
                    // reported as no network.
                    if (e.code() == 301) {
                        GenericApiError(R.string.user_error_invalid_org_id, null)
                    } else {
                        GenericApiError(R.string.user_error_other_invalid_org_id, e.message())
                    }
                } else GenericApiError(R.string.error_no_network, null)
                if (error == null) {
                    setOrganization(org)
                    Resource(Status.SUCCESS, null, null)
                } else Resource(Status.ERROR, null, error)
            }
        } else {
            Resource(Status.ERROR, null, GenericApiError(
                R.string.user_error_invalid_prod_org_id, null
            ))
        }
    }

    /**
     * Same retry and error mapping as loadCountryNames, but asks for the single "keycloak" login
     * way.
     */
    override suspend fun fetchKeycloakInfo(org: Trainer): Resource<RespKeycloak> {
        LoggerFactory.getInstance().debug(OrgRepositoryImpl::class.java, "getOrgLoginWayKeycloak by ${org.id} - ${org.trainer}")
        try {
            return retryWithBackoff(3) {
                val apiService = ApiFactory.create(org.id!!, AuthService::class.java, null)
                val resp = apiService.getLoginWay(getOrgKey(org), "keycloak")
                Resource(Status.SUCCESS, resp.body, null)
            }
        } catch (e: Exception) {
            LoggerFactory.getInstance().error(OrgRepositoryImpl::class.java, "getOrgLoginWayKeycloak with exception $e")
            val error = if (e is ApiException) {
                ResourceErrorInfo(0, e.response.headers.responseMessage)
            } else ErrorInfo(0, e.message)
            return Resource(Status.ERROR, null, error)
        }
    }

    private suspend fun getOrganizationModules(org: Trainer): Resource<List<OrgModule>> {
        LoggerFactory.getInstance().debug(OrgRepositoryImpl::class.java, "getOrganizationModules by ${org.id} - ${org.trainer}")
        try {
            val apiService = ApiFactory.create(org.id!!, AuthService::class.java, null)
            // The access token is read inside the block rather than before it, so it reflects the
            // session at the moment TokenAwareClient runs the block.
            val resp = TokenAwareClient<Resp<List<OrgModule>>>().call {
                val orgKey = getOrgKey(org)
                val feature = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
                // With no session, user or credential, an empty token is sent rather than failing
                // locally.
                val accessToken = feature.getSession()?.user?.credential?.accessToken ?: ""
                apiService.getOrgModules(orgKey, accessToken)
            }
            return Resource(Status.SUCCESS, resp.body, null)
        } catch (e: Exception) {
            LoggerFactory.getInstance().error(OrgRepositoryImpl::class.java, "getOrganizationModules with exception $e")
            // Every failure maps to the same message resource, with the exception message
            // attached.
            return Resource(Status.ERROR, null, ErrorInfo(R.string.user_error_download_organization_modules,
                e.message
            ))
        }
    }

    /**
     * On failure this returns null instead of an error Resource, and syncCountryList treats that
     * null as a failed refresh.
     */
    suspend fun loadCustomerOptions(org: Trainer): CustomerOptions? {
        LoggerFactory.getInstance().debug(OrgRepositoryImpl::class.java, "loadCustomerOptions by ${org.id} - ${org.trainer}")
        val userService = ApiFactory.fetch(UserApi::class.java)
        try {
            val resp = TokenAwareClient<Resp<CustomerOptions>>().call {
                CustomerOptionsFetcher(userService, org)
            }
            return resp.body
        } catch (e: Exception) {
            LoggerFactory.getInstance().error(OrgRepositoryImpl::class.java, "loadCustomerOptions by ${org.id} - ${org.trainer}")
            return null
        }

    }

    /**
     * Like loadCustomerOptions, a failure is logged as a warning and returned as null.
     */
    suspend fun loadStatesOfCountries(org: Trainer): Map<String, List<LabelValue>>? {
        LoggerFactory.getInstance().info(OrgRepositoryImpl::class.java, "loadStatesOfCountries")
        val userService = ApiFactory.fetch(UserApi::class.java)
        try {
            val resp = TokenAwareClient<Resp<Map<String, List<LabelValue>>>>().call {
                StatesOfCountriesFetcher(userService, org)
            }
            return resp.body
        } catch (e: Exception) {
            LoggerFactory.getInstance().warn(OrgRepositoryImpl::class.java, "loadStatesOfCountries")
            return null
        }
    }

    suspend fun loadOrganizationSetting(org: Trainer): OrgSettings? {
        LoggerFactory.getInstance().debug(OrgRepositoryImpl::class.java, "loadOrganizationSetting by ${org.id} - ${org.trainer}")
        // A null id throws here, outside the try. Inside refreshSession's coroutineScope, that
        // exception cancels the sibling loads and propagates out of the scope.
        val apiService = ApiFactory.create(org.id!!, AuthService::class.java, null)
        try {
            val resp = TokenAwareClient<Resp<OrgSettings>>().call {
                OrganizationSettingFetcher(apiService, org)
            }
            return resp.body
        } catch (e: Exception) {
            LoggerFactory.getInstance().error(OrgRepositoryImpl::class.java, "loadOrganizationSetting with exception $e")
            return null
        }
    }

    /**
     * Stores a new Trainer built from only id and trainer, with the third argument null, under the
     * key that getOrganization reads.
     */
    override fun setOrganization(org: Trainer) {
        dataDao.put("organization", Trainer(org.id, org.trainer, null))
    }

    /**
     * All three results must be non-null. If any is null, nothing is written and the error carries
     * only a message resource.
     */
    private suspend fun syncCountryList(
        organizationSetting: Deferred<OrgSettings?>,
        customerOptions: Deferred<CustomerOptions?>,
        statesOfCountries: Deferred<Map<String, List<LabelValue>>?>
    ): Resource<OrgSettings> {
        // All three are already running, so awaiting them one after another does not make them run
        // in sequence.
        val orgSettings = organizationSetting.await()
        val cusOptions = customerOptions.await()
        val stsOfCountries = statesOfCountries.await()
        return if (orgSettings != null && cusOptions != null && stsOfCountries != null) {
            cacheLazy.value.setOrgSettings(orgSettings)
            // Builds one Country per customer option. For a country value "US", the states come
            // from key "[US]". A missing key gives an empty state list instead of failing.
            getUserDao().put("country_list", cusOptions.countryList.map { country ->
                // States are keyed by the country value wrapped in brackets
                val states = stsOfCountries["[${country.value}]"]
                Country(country.label, country.value, states?.map { NameValue(it.label, it.value) } ?: listOf())
            })
            Resource(Status.SUCCESS, orgSettings, null)
        } else Resource(Status.ERROR, null, ErrorInfo(R.string.user_error_download_organization_modules_title, null))
    }

    override suspend fun refreshSession(): Resource<*> {
        val org = getOrganization() ?: return Resource(Status.ERROR, null, ErrorInfo(
            R.string.user_error_todo, null
        ))
        // coroutineScope waits for all three async loads before returning. If one throws, the
        // others are cancelled and the exception leaves refreshSession.
        val result = coroutineScope {
            val orgSettings = async { loadOrganizationSetting(org) }
            val customerOptions = async { loadCustomerOptions(org) }
            val statesOfCountries = async { loadStatesOfCountries(org) }
            syncCountryList(orgSettings, customerOptions, statesOfCountries)
        }
        LoggerFactory.getInstance().debug(OrgRepositoryImpl::class.java, "updateOrganizationSetting by ${org.id} - ${org.trainer}")
        // The non-null assertion holds because the error branch of syncCountryList always supplies
        // an ErrorInfo.
        return when (result.status) {
            Status.SUCCESS -> Resource(Status.SUCCESS, null, null)
            else -> Resource(Status.ERROR, null, result.error!!)
        }
    }

    /**
     * Returns null when nothing has been stored yet or after clearCache.
     */
    override fun getOrganization(): Trainer? {
        return dataDao.get("organization", Trainer::class.java)
    }

    /**
     * "organization_modules" is left in dataDao, so cached modules outlive this call.
     */
    override fun clearCache() {
        dataDao.remove("organization")
    }

}
