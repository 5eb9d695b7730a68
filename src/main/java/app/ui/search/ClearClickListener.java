/*
 * Handles clicks on the controller's clear button, and the result depends on whether the edit text
 * has focus. When it has focus, the click runs clearQuery. Otherwise it empties the text only when
 * clearTextOnBack is set and leaves search mode through updateSearchMode(false), which hides the
 * hint and secondary button. In both cases onBackClicked fires last.
 */
package app.ui.search;

import anc.foundation.resources.widget.view.InputView;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearClickListener implements View.OnClickListener {
    public final SearchBarController controller;

    @Override
    public final void onClick(View view) {
        InputView inputView = this.controller.inputView;
        if (inputView != null && inputView.editText.isFocused()) {
            this.controller.clearQuery();
        } else {
            if (this.controller.clearTextOnBack) {
                InputView input = this.controller.inputView;
                if (input != null) {
                    input.setText("");
                }
            }
            this.controller.updateSearchMode(false);
        }
        Function0<Unit> callback = this.controller.onBackClicked;
        if (callback != null) {
            callback.invoke();
        }
    }

    public ClearClickListener(SearchBarController searchBarController) {
        this.controller = searchBarController;
    }
}
