package app.state;

import d.v.c0;

/**
 * Starts with content loading shown and swipe and content disabled, until setLoading is called.
 */
public class StateViewModel extends BaseViewModel {
    public final c0<Boolean> contentLoading = new c0<Boolean>(Boolean.TRUE);
    public final c0<Boolean> swipeLoading = new c0(Boolean.FALSE);
    public final c0<Boolean> swipeEnabled = new c0<Boolean>(Boolean.FALSE);
    public final c0<Boolean> contentEnabled = new c0<Boolean>(Boolean.FALSE);

    public void resetLoading() {
        contentLoading.j(Boolean.TRUE);
        this.swipeLoading.j(Boolean.FALSE);
        this.swipeEnabled.j(Boolean.FALSE);
    }

    public void setLoading(boolean isLoading) {
        // Swipe is enabled exactly when isLoading is false, while contentEnabled mirrors
        // isLoading.
        swipeEnabled.j((Boolean)(isLoading ^ true));
        contentEnabled.j((Boolean)isLoading);
        this.contentLoading.j(Boolean.FALSE);
        this.swipeLoading.j(Boolean.FALSE);
    }
}
