/*
 * Enum of long and short toast durations; ErrorToast passes LONG.
 */
package app.ui;

public enum ToastDuration {
    LONG,
    SHORT
}
