package app.config

import anc.foundation.restclient.repository.service.resp.TimezoneResp
import app.core.getCurrentOrgId
import app.prefs.KeyValueStore
import app.restclient.ApiFactory
import app.restclient.Timezone
import app.timezone.TimezoneApi
import app.logging.api.LoggerFactory
import java.util.TimeZone
import kotlin.coroutines.cancellation.CancellationException

/**
 * Repository class for managing the timezones. Fetches the timezone of the current organization
 * from the server, then saves it in [KeyValueStore].
 *
 * @property dataDao - the store the timezone is saved in.
 */
class TimezoneRepositoryImpl(val dataDao: KeyValueStore) : Defaults {

    suspend fun syncTimezone() {
        val timezoneService = ApiFactory.fetch(TimezoneApi::class.java)
        val orgId = getCurrentOrgId()
        // A null body falls back to "US/Pacific"; a failed fetch keeps the stored timezone.
        val timezoneResp = try {
            timezoneService.getTimezone(orgId).body
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LoggerFactory.getInstance().log(this::class.java, "timezone fetch failed: $e")
            return
        }
        val finalTimezoneResp = timezoneResp
                ?: TimezoneResp("US/Pacific", "2021-02-28 03:00:00")
        val incomingTimezoneId = finalTimezoneResp.timezone
        val availableTimezoneIds = TimeZone.getAvailableIDs()
        // An id unknown to TimeZone is replaced by the first available id containing it, else
        // "US/Pacific".
        val finalTimezoneId =
                if (!availableTimezoneIds.contains(incomingTimezoneId)) {
                    availableTimezoneIds.firstOrNull { timezoneId -> timezoneId.contains(incomingTimezoneId) }
                            ?.takeIf { it.isNotBlank() } ?: "US/Pacific"
                } else {
                    incomingTimezoneId
                }
        // The id is stored before it is applied as the default.
        Timezone(finalTimezoneId).let {
            dataDao.put("timezone", it)
            LoggerFactory.getInstance().log(this::class.java, "save the timezone with $it")
            it.applyDefault()
        }
    }

}
