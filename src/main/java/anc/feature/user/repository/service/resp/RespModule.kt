/*
 * Recursive label/value tree where each node may hold child nodes, and a null list means no
 * children.
 */
package anc.feature.user.repository.service.resp

import androidx.annotation.Keep

@Keep
data class RespModule(
    val label   : String,
    val value   : String,
    val modules : List<RespModule>?
)
