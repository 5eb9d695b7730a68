/*
 * Builds a ProgramRepository backed by a ProgramApi fetched from ApiFactory, so lazy delays
 * network setup until first use.
 */
package app.daycare.programs

import app.daycare.api.ProgramApi
import app.daycare.repository.ProgramRepository
import app.daycare.repository.ProgramRepositoryImpl
import app.restclient.ApiFactory

object ProgramRepositoryFactory : Function0<ProgramRepository> {
  override fun invoke(): ProgramRepository {
    val service = ApiFactory.fetch(ProgramApi::class.java)
    return ProgramRepositoryImpl(service)
  }

}
