/*
 * Loads status summaries in one suspending call. A list of CustomerStatusSummaryReq goes in, and a
 * Resource wrapping a list of RespCustomerStatus comes back.
 */
package app.daycare.repository;

import anc.feature.daycare.repository.service.CustomerStatusSummaryReq;
import anc.feature.daycare.repository.service.resp.RespCustomerStatus;

import app.core.Resource;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface StatusSummaryService {
    Object loadStatusSummaries(List<CustomerStatusSummaryReq> requests, Continuation<? super Resource<? extends List<RespCustomerStatus>>> continuation);
}
