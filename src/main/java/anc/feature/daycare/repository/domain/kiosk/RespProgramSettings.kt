/*
 * Holds one program setting, a Long that Gson reads from the snake_case key given in
 * @SerializedName.
 */
package anc.feature.daycare.repository.domain.kiosk

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RespProgramSettings(
    @SerializedName("auto_switch_to_sleep_and_refresh_program_list_time")
    val autoSwitchToSleepAndRefreshProgramListTime: Long,
)
