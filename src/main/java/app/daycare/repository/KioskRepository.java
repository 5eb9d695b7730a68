/*
 * Loads kiosk setup data as suspending calls that wrap results in Resource. It returns the list of
 * centers, the facilities of one center by numeric id, the programs for a center and facility
 * given as codes, and a check-in record for a list of ids.
 */
package app.daycare.repository;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCenter;
import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn;
import anc.feature.daycare.repository.domain.kiosk.RespKioskFacility;
import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram;

import app.core.Resource;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface KioskRepository {
    Object loadKioskCenters(Continuation<? super Resource<? extends List<RespKioskCenter>>> continuation);

    Object loadKioskCheckIn(List<Long> ids, Continuation<? super Resource<RespKioskCheckIn>> continuation);

    Object loadKioskFacilities(long centerId, Continuation<? super Resource<? extends List<RespKioskFacility>>> continuation);

    Object loadKioskPrograms(String centerCode, String facilityCode, Continuation<? super Resource<? extends List<RespKioskProgram>>> continuation);
}
