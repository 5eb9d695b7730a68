/*
 * Pairs a name display style with a mutable selected flag; a null style throws on construction.
 */
package app.settings.ui;

import anc.feature.user.api.data.NameDisplayStyle;

public final class NameDisplayState {
    public final NameDisplayStyle style;

    public boolean selected;

    public NameDisplayState(NameDisplayStyle nameDisplayStyle, boolean selected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameDisplayStyle, "style");
        this.style = nameDisplayStyle;
        this.selected = selected;
    }
}
