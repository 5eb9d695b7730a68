/*
 * Menu option for the user row; onOptionSelected looks for it as the type-5 item, and
 * UserClickAction passes it to onUserSelected.
 */
package app.settings.ui;

import anc.feature.user.api.data.NameDisplayStyle;

import app.user.model.User;

public final class UserMenuOption extends MenuOption {

    public UserMenuOption(int type, User user, NameDisplayStyle nameDisplayStyle) {
        super(type);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameDisplayStyle, "nameStyle");
    }
}
