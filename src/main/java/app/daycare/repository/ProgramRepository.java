package app.daycare.repository;

import anc.feature.daycare.repository.domain.kiosk.RespProgramSettings;
import anc.feature.daycare.repository.service.resp.ProgramVO;

import app.core.Resource;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Settings need no arguments. Programs are looked up by two strings and come back as a list in a
 * Resource.
 */
public interface ProgramRepository {
    Object loadProgramSettings(Continuation<? super Resource<RespProgramSettings>> continuation);

    Object loadPrograms(String first, String second, Continuation<? super Resource<? extends List<ProgramVO>>> continuation);
}
