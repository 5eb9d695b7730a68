/*
 * Zero-argument action that writes the selected item into a ValueHolder. It reads
 * $selectedItem.element only when invoked, so the value stored comes from the row selected last,
 * unwrapped from its CheckableItem.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ConfirmSelectionAction extends Lambda implements Function0 {
    public final ValueHolder $holder;
    public final ObjectRef $selectedItem;

    public ConfirmSelectionAction(ValueHolder valueHolder, ObjectRef selectedItem) {
        super(0);
        this.$holder = valueHolder;
        this.$selectedItem = selectedItem;
    }

    @Override
    public Object invoke() {
        this.$holder.setValue(((CheckableItem) this.$selectedItem.element).item);
        return Unit.INSTANCE;
    }
}
