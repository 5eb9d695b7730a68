package app.dialog;

import o.Unit;
import o.q.a.Function0;
import o.q.b.Lambda;
import o.q.b.ObjectRef;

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
        // Stores the underlying item, not the wrapper. selectedItem must hold a CheckableItem when
        // this runs.
        this.$holder.setValue(((CheckableItem) this.$selectedItem.g).item);
        return Unit.a;
    }
}
