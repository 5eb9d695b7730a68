package app.daycare.repository

import anc.feature.daycare.repository.service.resp.KidVO

import app.core.Resource

/**
 * Both loads take the same pair of ids. One yields the summary and the other the kid list.
 */
interface ProgramKidRepository {
    suspend fun loadKidSummary(firstId: Long, secondId: Long): Resource<ProgramSummary>

    suspend fun loadKidsForProgram(firstId: Long, secondId: Long): Resource<List<KidVO>>
}
