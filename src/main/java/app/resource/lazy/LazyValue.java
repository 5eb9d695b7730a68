/*
 * Computes a value on the first getValue call and caches it. Later calls take a lock-free read of
 * the volatile field. Only while the field is still null does a thread lock, check again and run
 * the initializer, so concurrent first calls run it once. Afterwards the initializer reference is
 * dropped.
 */
package app.resource.lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class LazyValue<T> {
    public Function0<? extends T> initializer;
    public volatile T value;

    public LazyValue(Function0<? extends T> function0) {
        Intrinsics.checkNotNullParameter(function0, "creator");
        this.initializer = function0;
    }

    public final T getValue() {
        T t = (T) this.value;
        if (t != null) {
            return t;
        }
        T t2;
        synchronized (this) {
            t2 = (T) this.value;
            if (t2 == null) {
                Function0<? extends T> initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                t2 = initializer.invoke();
                this.value = t2;
                this.initializer = null;
            }
        }
        return t2;
    }
}
