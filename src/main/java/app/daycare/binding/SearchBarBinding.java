/*
 * Wraps a search bar's root, query input, cancel button and cancel container for direct access.
 * The static bind method looks each child up under an existing view, then either returns a binding
 * or throws, naming the first id it could not find.
 */
package app.daycare.binding;

import anc.foundation.resources.widget.view.InputView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.button.MaterialButton;

public final class SearchBarBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final InputView queryEditText;

    @NonNull
    public final MaterialButton searchCancelButton;

    @NonNull
    public final FrameLayout searchCancelView;

    public SearchBarBinding(@NonNull ConstraintLayout root,
                            @NonNull InputView queryEditText,
                            @NonNull MaterialButton searchCancelButton,
                            @NonNull FrameLayout searchCancelView) {
        this.root = root;
        this.queryEditText = queryEditText;
        this.searchCancelButton = searchCancelButton;
        this.searchCancelView = searchCancelView;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View view) {
        // id always holds the id just looked up, so after a break it names the missing view.
        int id;
        // Any failed lookup jumps out of this block to the error below, and reaching the return
        // means all three views were found.
        missingId:
        {
            id = R.id.query_edit_text;
            InputView queryEditText = view.findViewById(id);
            if (queryEditText == null) break missingId;

            id = R.id.search_cancel_btn;
            MaterialButton searchCancelButton = view.findViewById(id);
            if (searchCancelButton == null) break missingId;

            id = R.id.search_cancel_view;
            FrameLayout searchCancelView = view.findViewById(id);
            if (searchCancelView == null) break missingId;

            // The cast throws ClassCastException if the given view is not a ConstraintLayout.
            return new SearchBarBinding((ConstraintLayout) view, queryEditText,
                    searchCancelButton, searchCancelView);
        }
        // If search_cancel_btn is absent, id still holds that id, and the message ends with its
        // full resource name in package:id/search_cancel_btn form.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
