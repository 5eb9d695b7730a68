/*
 * Three outcomes a Resource can carry: data, error, or reload.
 */
package app.core;

public enum Status {
    SUCCESS,
    ERROR,
    RELOAD
}
