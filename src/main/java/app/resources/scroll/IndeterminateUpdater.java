/*
 * A Runnable that sets a CircularProgressIndicator's indeterminate mode to the stored flag when it
 * runs.
 */
package app.resources.scroll;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class IndeterminateUpdater implements Runnable {

    public IndeterminateUpdater(CircularProgressIndicator indicator, boolean indeterminate) {
        this.indicator = indicator;
        this.indeterminate = indeterminate;
    }

    public final CircularProgressIndicator indicator;

    public final boolean indeterminate;

    @Override
    public final void run() {
        final CircularProgressIndicator circulateIndeterminate = this.indicator;
        final boolean indeterminate = this.indeterminate;
        Intrinsics.checkNotNullParameter(circulateIndeterminate, "$this_circulate");
        // 8 and 0 are View.GONE and View.VISIBLE: the indicator is hidden while its mode changes,
        // then shown again, so it ends up visible whatever its visibility was before.
        circulateIndeterminate.setVisibility(8);
        circulateIndeterminate.setIndeterminate(indeterminate);
        circulateIndeterminate.setVisibility(0);
    }
}
