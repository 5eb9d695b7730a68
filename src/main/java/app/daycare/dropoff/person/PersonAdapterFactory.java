/*
 * Builds the MultiTypeAdapter for a PersonView's pickup people. The adapter starts with no items
 * and registers PersonViewHolderFactory under view type 1. ItemViewTypeLookup sends every item to
 * that type, and item actions are routed to PersonItemListener. The holder factory reads
 * PersonView.selectedIndex and the listener calls PersonView.selectPosition, so both work through
 * the same PersonView.
 */
package app.daycare.dropoff.person;

import anc.feature.daycare.view.kid.checkin.person.PersonView;

import app.recycler.MultiTypeAdapter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PersonAdapterFactory extends Lambda implements Function0 {
    public final PersonView personView;

    public PersonAdapterFactory(PersonView personView) {
        super(0);
        this.personView = personView;
    }

    @Override
    public Object invoke() {
        PersonView personView = this.personView;
        // Throws NullPointerException before anything is built if personView is null.
        Objects.requireNonNull(personView);
        EmptyList items = EmptyList.INSTANCE;
        Map map = new LinkedHashMap<>();
        PersonViewHolderFactory factory = new PersonViewHolderFactory(new PersonSelectedPosition(personView));
        Intrinsics.checkNotNullParameter(factory, "viewHolderFactory");
        // Key 1 must match ItemViewTypeLookup's result; any other view type would have no factory.
        map.put(1, factory);
        ItemViewTypeLookup lookup = ItemViewTypeLookup.INSTANCE;
        Intrinsics.checkNotNullParameter(lookup, "itemViewTypeLookup");
        PersonItemListener listener = new PersonItemListener(personView);
        Intrinsics.checkNotNullParameter(listener, "itemListener");
        return new MultiTypeAdapter<>(items, listener, map, lookup);
    }
}
