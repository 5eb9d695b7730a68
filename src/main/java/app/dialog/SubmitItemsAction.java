/*
 * Zero-argument action that hands a captured list to a ListConsumer when invoked. The same list
 * object is passed, so changes made to it before invocation reach the consumer.
 */
package app.dialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitItemsAction extends Lambda implements Function0 {
    public final ListConsumer $consumer;
    public final List $items;

    public SubmitItemsAction(ListConsumer listConsumer, List list) {
        super(0);
        this.$consumer = listConsumer;
        this.$items = list;
    }

    @Override
    public Object invoke() {
        this.$consumer.setItems(this.$items);
        return Unit.INSTANCE;
    }
}
