/*
 * Holds a LinearLayout root and one TextView, both final and set once by the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TwoLabelBinding {
    public final LinearLayout root;
    public final TextView labelText;

    public TwoLabelBinding(LinearLayout root, TextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }
}
