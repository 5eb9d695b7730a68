/*
 * Groups the views of a profile form under a LinearLayout root: a name input, an admin checkbox, a
 * save button and a progress bar, plus two nested binding objects. Everything is final and
 * assigned once in the constructor.
 */
package app.ui.binding;

import anc.foundation.resources.widget.view.InputView;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

public final class ProfileBinding {
    public final LinearLayout root;
    /**
     * avatarBinding and credentialBinding are binding objects rather than views, so their views
     * are reached through those objects' own fields.
     */
    public final ErrorBinding avatarBinding;
    public final LinearLayout container;
    public final MaterialButton saveButton;
    public final ProgressBar progressBar;
    public final InputView nameInput;
    public final CheckBox adminCheckBox;
    public final UserCardBinding credentialBinding;

    public ProfileBinding(LinearLayout root, ErrorBinding avatarBinding, LinearLayout container,
        MaterialButton saveButton, ProgressBar progressBar, InputView nameInput, CheckBox adminCheckBox,
        UserCardBinding credentialBinding) {
        this.root = root;
        this.avatarBinding = avatarBinding;
        this.container = container;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
        this.nameInput = nameInput;
        this.adminCheckBox = adminCheckBox;
        this.credentialBinding = credentialBinding;
    }
}
