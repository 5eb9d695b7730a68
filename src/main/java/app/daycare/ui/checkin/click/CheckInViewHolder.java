/*
 * Pairs an Owner with a position as a ValueChangeListener. Owner declares no methods, and both
 * fields are fixed at construction.
 */
package app.daycare.ui.checkin.click;

import app.forms.input.ValueChangeListener;

public final class CheckInViewHolder implements ValueChangeListener {
    public final Owner host;
    public final int position;

    public CheckInViewHolder(Owner owner, int position) {
        this.host = owner;
        this.position = position;
    }

    public interface Owner {
    }
}
