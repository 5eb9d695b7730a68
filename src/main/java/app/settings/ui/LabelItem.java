package app.settings.ui;

/**
 * Holder for a single fixed label.
 */
public final class LabelItem {

    public final String label;

    public LabelItem(String str) {
        o.q.b.j.e(str, "label");
        this.label = str;
    }
}
