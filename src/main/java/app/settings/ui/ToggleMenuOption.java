/*
 * Menu option with a label and a mutable checked state; onOptionSelected copies the child watch
 * state into the type-2 instance.
 */
package app.settings.ui;

public class ToggleMenuOption extends MenuOption {
    public final String label;
    public boolean checked;

    public ToggleMenuOption(int type, String str, boolean checked) {
        super(type);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "label");
        this.label = str;
        this.checked = checked;
    }
}
