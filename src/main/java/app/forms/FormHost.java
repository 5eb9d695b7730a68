/*
 * A view model that is also a data-binding Observable. Callbacks added or removed through it go
 * into one PropertyChangeRegistry, and select(i) fires them with this object as sender and i as
 * the property id. Listeners hear of a change only when some caller invokes select.
 */
package app.forms;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The holder is created on first use by addOnPropertyChangedCallback,
 * removeOnPropertyChangedCallback or select, through HolderFactory, and then shared by all three.
 */
public class FormHost extends ViewModel implements Observable {
    /**
     * kotlin.lazy with no mode argument uses synchronized initialization, so concurrent first
     * calls still share one registry.
     */
    public final Lazy holderLazy = LazyKt.lazy(HolderFactory.INSTANCE);

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        getHolder().add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        getHolder().remove(callback);
    }

    public final PropertyChangeRegistry getHolder() {
        return (PropertyChangeRegistry) holderLazy.getValue();
    }

    // Notifies the registered callbacks with the given id.
    public final void select(int i) {
        // The registry's third argument is not used by property-changed callbacks, so null is
        // passed.
        getHolder().notifyCallbacks(this, i, null);
    }

    public static final class HolderFactory extends Lambda implements Function0 {
        public static final HolderFactory INSTANCE = new HolderFactory();

        public HolderFactory() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            // Each invoke builds a new registry, but the lazy keeps the first successful result
            // for the life of the FormHost.
            return new PropertyChangeRegistry();
        }
    }
}
