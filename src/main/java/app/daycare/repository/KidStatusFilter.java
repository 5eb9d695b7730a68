/*
 * Choices for listing a program's kids. ProgramData.getKids returns every kid for TOTAL and joins
 * the checked-in and checked-out lists for ATTENDED.
 */
package app.daycare.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum KidStatusFilter {
    TOTAL,
    NOT_CHECKED_IN,
    CHECKED_IN,
    CHECKED_OUT,
    ATTENDED,
    ABSENT;
    
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
