/*
 * Immutable holder for a single label; a null label throws on construction.
 */
package app.settings.ui;

public final class LabelItem {

    public final String label;

    public LabelItem(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "label");
        this.label = str;
    }
}
