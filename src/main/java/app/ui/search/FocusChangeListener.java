/*
 * Logs each focus change of the search input and passes the new state to updateSearchMode, which
 * updates the hint and secondary button visibility and reports the mode.
 */
package app.ui.search;

import android.view.View;

import app.logging.api.LoggerFactory;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final SearchBarController owner;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LoggerFactory.getInstance().log(SearchBarController.class, "onFocusChangeListener focus = " + hasFocus + ".");
        this.owner.updateSearchMode(hasFocus);
    }

    public FocusChangeListener(SearchBarController searchBarController) {
        this.owner = searchBarController;
    }
}
