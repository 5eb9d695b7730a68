/*
 * Base menu item; its integer type picks the view holder, the click destination and the update
 * handling.
 */
package app.settings.ui;

public class MenuOption {
    public final int type;

    public MenuOption(int type) {
        this.type = type;
    }
}
