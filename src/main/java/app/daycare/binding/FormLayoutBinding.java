/*
 * Holds direct references to the views of a form screen (a root row, an icon, a title, an input
 * field, a submit button, a bottom bar and a form container) so callers can reach them without
 * repeated view lookups. The constructor only assigns fields and does no inflation or lookup
 * itself, so the caller must find every view first.
 */
package app.daycare.binding;

import anc.foundation.resources.widget.view.InputView;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class FormLayoutBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final InputView inputField;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final FrameLayout formContainer;

    public FormLayoutBinding(@NonNull LinearLayout root,
                             @NonNull ImageView icon,
                             @NonNull LinearLayout bottomBar,
                             @NonNull TextView titleText,
                             @NonNull InputView inputField,
                             @NonNull MaterialButton submitButton,
                             @NonNull FrameLayout formContainer,
                             @NonNull FrameLayout previewContainer) {
        // Assignments are plain, and nothing enforces the @NonNull annotations at runtime, so a
        // null argument is stored as is.
        this.root = root;
        this.icon = icon;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.formContainer = formContainer;
    }
}
