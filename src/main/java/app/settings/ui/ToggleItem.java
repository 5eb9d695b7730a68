/*
 * Labeled switch with a fixed integer id and a mutable checked state; a null label throws.
 */
package app.settings.ui;

public final class ToggleItem {
    public final int id;

    public final String label;

    public boolean checked;

    public ToggleItem(int id, String str, boolean checked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "label");
        this.id = id;
        this.label = str;
        this.checked = checked;
    }
}
