package app.daycare.repository

import anc.feature.daycare.repository.domain.kiosk.RespProgramSettings
import anc.feature.daycare.repository.service.resp.ProgramVO

import app.core.Resource

/**
 * Settings need no arguments. Programs are looked up by two strings and come back as a list in a
 * Resource.
 */
interface ProgramRepository {
    suspend fun loadProgramSettings(): Resource<RespProgramSettings>

    suspend fun loadPrograms(first: String, second: String?): Resource<List<ProgramVO>>
}
