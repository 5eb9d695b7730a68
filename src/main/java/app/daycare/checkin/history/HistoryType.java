/*
 * Kind of history entry; ABSENCE entries hide the reference row.
 */
package app.daycare.checkin.history;

public enum HistoryType {
    CHECK_IN,
    CHECK_OUT,
    ABSENCE;

}
