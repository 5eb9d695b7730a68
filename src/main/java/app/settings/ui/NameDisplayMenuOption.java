/*
 * Menu option pairing a fixed label with a name display style. The style is mutable because
 * onOptionSelected copies a newly chosen style into the list's item.
 */
package app.settings.ui;

import anc.feature.user.api.data.NameDisplayStyle;

public final class NameDisplayMenuOption extends MenuOption {
    public final String label;
    public NameDisplayStyle nameStyle;

    public NameDisplayMenuOption(int type, String str, NameDisplayStyle nameDisplayStyle) {
        super(type);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameDisplayStyle, "nameStyle");
        this.label = str;
        this.nameStyle = nameDisplayStyle;
    }
}
