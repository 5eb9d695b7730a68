package app.daycare.dropoff.person;

import anc.feature.daycare.view.kid.checkin.person.PersonView;

import app.recycler.ItemCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Any item action becomes PersonView.selectPosition with the position. The action type is
 * ignored, and the item must be non-null.
 */
public final class PersonItemListener implements ItemCallback {
    public final PersonView personView;

    public PersonItemListener(PersonView personView) {
        this.personView = personView;
    }

    @Override
    public void onItemAction(int type, Object item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        PersonView.selectPosition(personView, position);
    }
}
