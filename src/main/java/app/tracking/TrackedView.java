/*
 * Pairs a view with a function that reads a float from it.
 */
package app.tracking;

import android.view.View;

import kotlin.jvm.functions.Function1;

public interface TrackedView {
    Function1<View, Float> getTrackView();

    View getView();
}
