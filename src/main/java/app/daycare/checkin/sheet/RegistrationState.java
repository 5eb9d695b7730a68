/*
 * Stores the profile, registration and reason list as given, and computes kidStatus plus three
 * flags once, in the constructor.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.api.data.ProgramRegistration;
import anc.feature.daycare.repository.service.resp.RespProfile;
import anc.feature.daycare.repository.service.resp.RespReason;

import java.util.List;

/**
 * Derives the check-in state flags of a profile from the status of its program registration.
 */
public final class RegistrationState {
    public final RespProfile profile;
    public final ProgramRegistration programRegistration;
    public final List<RespReason> reasons;
    public int kidStatus;
    public boolean canCheckIn;
    public boolean canEdit;
    public boolean isPending;

    public RegistrationState(RespProfile profile, ProgramRegistration programRegistration, List<RespReason> reasons) {
        this.profile = profile;
        this.programRegistration = programRegistration;
        this.reasons = reasons;
        kidStatus = 1;
        int status = RegistrationStatusMapper.mapStatus(programRegistration);
        // Mapped codes 1, 2 and 6 allow check-in and editing. Code 3 allows check-in and marks the
        // state pending. Codes 4 and 5, or any other code, leave all three flags false, and
        // kidStatus keeps the mapped code.
        canCheckIn = status == 1 || status == 2 || status == 6 || status == 3;
        canEdit = status == 1 || status == 2 || status == 6;
        isPending = status == 3;
        kidStatus = status;
    }
}
