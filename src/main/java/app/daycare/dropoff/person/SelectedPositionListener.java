/*
 * Supplies the currently selected adapter position, which view holders query on each bind.
 */
package app.daycare.dropoff.person;

public interface SelectedPositionListener {
    int getSelectedPosition();
}
