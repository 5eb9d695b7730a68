/*
 * Handles clicks on the controller's secondary button: clearQuery empties the text only if
 * clearTextOnBack is set and dismisses the input, then onBackClicked fires if present.
 */
package app.ui.search;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickListener implements View.OnClickListener {
    public final SearchBarController controller;

    @Override
    public final void onClick(View view) {
        this.controller.clearQuery();
        Function0<Unit> callback = this.controller.onBackClicked;
        if (callback != null) {
            callback.invoke();
        }
    }

    public BackClickListener(SearchBarController searchBarController) {
        this.controller = searchBarController;
    }
}
