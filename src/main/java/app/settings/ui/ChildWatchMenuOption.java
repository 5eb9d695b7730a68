/*
 * A toggle option fixed to type 3, which the factory shows as a switch row.
 */
package app.settings.ui;

public final class ChildWatchMenuOption extends ToggleMenuOption {
    public ChildWatchMenuOption(String label, boolean checked) {
        super(3, label, checked);
    }
}
