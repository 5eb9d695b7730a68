/*
 * The same five stages in the same order, so ordinals match the other copy.
 */
package anc.feature.daycare.repository.service.resp;

import androidx.annotation.Keep;

@Keep
public enum ProgramProcessStatus {
    UNKNOWN,
    NOT_START,
    UPCOMING,
    IN_PROGRESS,
    FINISHED;
}
