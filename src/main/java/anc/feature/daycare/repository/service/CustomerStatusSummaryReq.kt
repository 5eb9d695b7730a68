/*
 * Request body with one customer id and the list of transaction ids to summarize.
 */
package anc.feature.daycare.repository.service

import androidx.annotation.Keep

@Keep
data class CustomerStatusSummaryReq(
    val customer_id: Long,
    val transaction_ids: List<Long>
)
