/*
 * Passes the input's action-done text to the controller's onQueryChanged callback and does nothing
 * when that callback is null.
 */
package app.ui.search;

import anc.foundation.resources.widget.view.InputView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDoneListener implements InputView.OnActionDoneListener {
    public final SearchBarController owner;

    @Override
    public final void onActionDone(String query) {
        Function1<String, Unit> callback = this.owner.onQueryChanged;
        if (callback != null) {
            callback.invoke(query);
        }
    }

    public ActionDoneListener(SearchBarController searchBarController) {
        this.owner = searchBarController;
    }
}
