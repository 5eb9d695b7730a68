/*
 * Three-way placement of a date relative to today: past, today or future.
 */
package app.restclient;

public enum DateCategory {
    PAST_DATE,
    TODAY,
    FUTURE_DATE;
}
