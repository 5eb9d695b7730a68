/*
 * Menu option with a required label and an optional subtitle; a null label throws, while a null
 * subtitle is accepted.
 */
package app.settings.ui;

public class LabeledMenuOption extends MenuOption {

    public final String label;
    public final String subtitle;

    public LabeledMenuOption(int type, String str, String str2) {
        super(type);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "label");
        this.label = str;
        this.subtitle = str2;
    }
}
