package app.daycare.repository;

import anc.feature.daycare.repository.service.resp.KidVO;

import app.core.Resource;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Both loads take the same pair of ids. One yields the summary and the other the kid list.
 */
public interface ProgramKidRepository {
    Object loadKidSummary(long firstId, long secondId, Continuation<? super Resource<ProgramSummary>> continuation);

    Object loadKidsForProgram(long firstId, long secondId, Continuation<? super Resource<? extends List<KidVO>>> continuation);
}
