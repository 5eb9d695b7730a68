/*
 * A CoordinatorLayout behavior that turns the position of one tracked view into a fraction and
 * hands it to an OffsetTracker. layoutDependsOn ties the child to the tracker's view by id. Each
 * change of that view then runs onDependentViewChanged, which reads the raw offset through the
 * tracker's track function, converts it and dispatches it.
 */
package anc.foundation.resources.widget.anim;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.tracking.OffsetTracker;

import kotlin.jvm.internal.Intrinsics;

public final class ViewOffsetTrackBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public final OffsetTracker tracker;

    public ViewOffsetTrackBehavior(OffsetTracker viewOffsetTracker) {
        Intrinsics.checkNotNullParameter(viewOffsetTracker, "viewOffsetTracker");
        tracker = viewOffsetTracker;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        OffsetTracker offsetTracker = tracker;
        float offset = ((Number) offsetTracker.getTrackView().invoke(offsetTracker.getView())).floatValue();
        tracker.dispatchValue(offsetTracker.toFraction(offset));
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        // Matching is by id only, so any dependency that shares the tracked view's id counts.
        return tracker.getView().getId() == dependency.getId();
    }
}
