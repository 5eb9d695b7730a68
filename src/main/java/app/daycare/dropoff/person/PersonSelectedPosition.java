/*
 * Exposes PersonView.selectedIndex to view holders through SelectedPositionListener, reading the
 * field again on every call rather than keeping a copy.
 */
package app.daycare.dropoff.person;

import anc.feature.daycare.view.kid.checkin.person.PersonView;

public final class PersonSelectedPosition implements SelectedPositionListener {
    public final PersonView personView;

    public PersonSelectedPosition(PersonView personView) {
        this.personView = personView;
    }

    @Override
    public int getSelectedPosition() {
        return personView.selectedIndex;
    }
}
