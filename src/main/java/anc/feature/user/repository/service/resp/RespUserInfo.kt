package anc.feature.user.repository.service.resp

import androidx.annotation.Keep

/**
 * 用戶訊息
 */
@Keep
data class RespUserInfo(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String,
    val access: RespAccess?,
    val hasDaycareRight: Boolean?,
    val loginTime: String?,
    val option: RespOption?,
    val systemAdmin: Boolean?,
    val parentLocations: List<RespParentLocation>?,
    val rememberMe: Boolean?,
    val userName: String?
)
