/*
 * Wraps one notes string, which is serialized under the JSON key parent_notes.
 */
package anc.feature.daycare.repository.service.request

import androidx.annotation.Keep

@Keep
data class ParentNotesRequest(
    @com.google.gson.annotations.SerializedName("parent_notes")
    val notes: String
)
