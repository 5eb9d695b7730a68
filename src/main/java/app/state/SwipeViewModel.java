package app.state;

import d.v.c0;

public abstract class SwipeViewModel extends StateViewModel {
    public final c0<Boolean> swipeRefreshing = new c0(false);

    @Override
    public void setLoading(boolean isLoading)
    {
        // Runs the base state changes first, then always clears swipeRefreshing, whatever
        // isLoading is.
        super.setLoading(isLoading);
        this.swipeRefreshing.j((Boolean)false);
    }
}
