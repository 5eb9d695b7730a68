/*
 * Builds a ProgramRepository from a ProgramService made by ApiFactory.createService, rather than
 * the ProgramApi route of ProgramRepositoryFactory.
 */
package app.daycare.programs

import app.daycare.api.ProgramService
import app.daycare.repository.ProgramRepository
import app.daycare.repository.ProgramRepositoryImpl
import app.restclient.ApiFactory

object ProgramsRepositoryFactory : Function0<ProgramRepository> {
  override fun invoke(): ProgramRepository {
    val service = ApiFactory.createService(ProgramService::class.java)
    return ProgramRepositoryImpl(service)
  }
}
