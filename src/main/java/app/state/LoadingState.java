/*
 * Enum naming two kinds of loading: whole-content loading and swipe loading.
 */
package app.state;

public enum LoadingState {
    CONTENT_LOADING,
    SWIPE_LOADING
}
