/*
 * Describes a labeled organization module, with optional nested child modules forming a tree.
 */
package anc.feature.user.api.data

import androidx.annotation.Keep

@Keep
data class OrgModule(
        val label: String,
        val value: String,
        val modules: List<OrgModule>?)
