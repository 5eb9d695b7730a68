/*
 * Five program stages, in a fixed order, kept intact by @Keep.
 */
package anc.feature.daycare.api.data;

import androidx.annotation.Keep;

@Keep
public enum ProgramProcessStatus {
    UNKNOWN,
    NOT_START,
    UPCOMING,
    IN_PROGRESS,
    FINISHED;
}
