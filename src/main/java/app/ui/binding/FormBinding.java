/*
 * Groups a form layout's views under a LinearLayout root: two InputView fields with a checkbox
 * between them, a submit button, a progress bar and a nested ErrorBinding. The constructor also
 * takes an ImageView as its fifth argument, so the argument order must follow the declared list
 * exactly.
 */
package app.ui.binding;

import anc.foundation.resources.widget.view.InputView;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

public final class FormBinding {
    public final LinearLayout root;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;
    /**
     * This is a binding object, not a View, so its views are reached through its own fields.
     */
    public final ErrorBinding contentBinding;
    public final LinearLayout container;
    public final InputView firstInput;
    public final CheckBox checkBox;
    public final InputView secondInput;

    public FormBinding(LinearLayout root, MaterialButton submitButton, ProgressBar progressBar, ErrorBinding contentBinding,
        ImageView divider0, LinearLayout container, InputView firstInput, CheckBox checkBox, InputView secondInput) {
        this.root = root;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.contentBinding = contentBinding;
        this.container = container;
        this.firstInput = firstInput;
        this.checkBox = checkBox;
        this.secondInput = secondInput;
    }
}
