/*
 * Groups a LinearLayout root, a nested ErrorBinding, an inner container, an InputView and two
 * buttons (a MaterialButton action and an ImageButton close) into one holder whose final fields
 * callers read directly.
 */
package app.ui.binding;

import anc.foundation.resources.widget.view.InputView;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonsBinding {
    public final LinearLayout root;
    public final ErrorBinding contentBinding;
    public final LinearLayout container;
    public final InputView inputView;
    public final MaterialButton actionButton;
    public final ImageButton closeButton;

    /**
     * Stores each argument as given, so whoever builds the holder must have found every view
     * first.
     */
    public ButtonsBinding(LinearLayout root, ErrorBinding contentBinding, LinearLayout container,
        InputView inputView, MaterialButton actionButton, ImageButton closeButton) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.container = container;
        this.inputView = inputView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
    }
}
