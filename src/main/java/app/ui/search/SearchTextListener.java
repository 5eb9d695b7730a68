/*
 * Reacts to each text change of the search input. It shows the secondary button while the input's
 * current text is empty, hides it otherwise, and then passes the new text to onQuerySubmitted.
 * Emptiness is read from the InputView rather than from the query argument, and a null input
 * counts as empty.
 */
package app.ui.search;

import anc.foundation.resources.widget.view.InputView;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTextListener implements InputView.OnTextChangedListener {
    public final SearchBarController owner;

    @Override
    public final void onTextChanged(String query) {
        InputView inputView = this.owner.inputView;
        CharSequence text = inputView == null ? null : inputView.getText();
        boolean isEmpty = text == null || text.length() == 0;
        View secondaryButton = this.owner.secondaryButton;
        if (secondaryButton != null) {
            // Visible only while there is no query
            secondaryButton.setVisibility(isEmpty ? 0 : 8);
        }
        Function1<String, Unit> callback = this.owner.onQuerySubmitted;
        if (callback != null) {
            callback.invoke(query);
        }
    }

    public SearchTextListener(SearchBarController searchBarController) {
        this.owner = searchBarController;
    }
}
