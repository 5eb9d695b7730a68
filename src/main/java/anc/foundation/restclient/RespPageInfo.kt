/*
 * Carries paging details for a list response, reached through RespHeader.pageInfo: sort field and
 * option, current page, page size, and total pages and records.
 */
package anc.foundation.restclient

import androidx.annotation.Keep

@Keep
data class RespPageInfo(
    val orderBy: String,
    val totalRecordsPerPage: Int,
    val pageNumber: Int,
    val orderOption: String,
    val totalPage: Int,
    val totalRecords: Int
) {

    override fun toString(): String =
        "RespPageInfo(orderBy='$orderBy', totalRecordsPerPage='$totalRecordsPerPage',pageNumber='$pageNumber', " +
            "orderOption='$orderOption', totalPage='$totalPage', totalRecords='$totalRecords')"

}
