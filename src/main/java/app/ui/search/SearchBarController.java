/*
 * Drives a search bar made of an InputView, optional secondary and clear buttons, and a hint view,
 * and any of these may be null. The constructor attaches listener objects that call back into this
 * controller. Focus changes go to updateSearchMode, text changes and action-done reach the
 * caller's callbacks, and clicks pass through clearQuery or updateSearchMode before onBackClicked.
 * updateSearchMode animates layout changes in the container and reports the resulting state to
 * onFocusStateChanged and onModeChanged.
 */
package app.ui.search;

import anc.foundation.resources.widget.view.InputView;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.logging.api.LoggerFactory;

public final class SearchBarController {
    /**
     * When true, clearQuery and the unfocused clear button empty the text, and an unfocused bar
     * with a query keeps the hint view visible.
     */
    public final boolean clearTextOnBack;
    /**
     * Scene root for the delayed transition started in updateSearchMode.
     */
    public final ViewGroup container;
    public final View hintView;
    public final InputView inputView;
    public final Function0<Unit> onBackClicked;
    public final Function1<Boolean, Unit> onFocusStateChanged;
    /**
     * Receives (not focused, query empty) from updateSearchMode.
     */
    public final Function2<Boolean, Boolean, Unit> onModeChanged;
    /**
     * Invoked with the current text when the input reports action done.
     */
    public final Function1<String, Unit> onQueryChanged;
    /**
     * Invoked with the new text on every text change, through SearchTextListener.
     */
    public final Function1<String, Unit> onQuerySubmitted;
    public final View clearButton;
    public final View secondaryButton;

    public SearchBarController(ViewGroup root, InputView inputView, View secondaryButton, View clearButton, View hintView, Function1<? super Boolean, Unit> onFocusStateChanged, Function1<? super String, Unit> onQueryChanged, Function1<? super String, Unit> onQuerySubmitted, Function0<Unit> onBackClicked, boolean clearTextOnBack, Function2<? super Boolean, ? super Boolean, Unit> onModeChanged) {
        this.container = root;
        this.inputView = inputView;
        this.clearButton = clearButton;
        this.secondaryButton = secondaryButton;
        this.hintView = hintView;
        // These casts only narrow the wildcard generic types and have no runtime effect.
        this.onFocusStateChanged = (Function1<Boolean, Unit>) onFocusStateChanged;
        this.onQueryChanged = (Function1<String, Unit>) onQueryChanged;
        this.onQuerySubmitted = (Function1<String, Unit>) onQuerySubmitted;
        this.onBackClicked = onBackClicked;
        this.clearTextOnBack = clearTextOnBack;
        this.onModeChanged = (Function2<Boolean, Boolean, Unit>) onModeChanged;
        // The listeners keep this controller and read its fields when events arrive, so they are
        // attached only after every field is assigned.
        if (inputView != null) {
            inputView.setOnActionDoneListener(new ActionDoneListener(this));
        }
        if (inputView != null) {
            inputView.setOnFocusChangeListener(new FocusChangeListener(this));
        }
        if (inputView != null) {
            inputView.setOnTextChangedListener(new SearchTextListener(this));
        }
        if (secondaryButton != null) {
            secondaryButton.setOnClickListener(new BackClickListener(this));
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(new ClearClickListener(this));
        }
    }

    /**
     * The text is emptied only when clearTextOnBack is set, but dismissInput runs whenever an
     * input exists.
     */
    public final void clearQuery() {
        if (this.clearTextOnBack) {
            InputView input = this.inputView;
            if (input != null) {
                input.setText("");
            }
        }
        InputView input = this.inputView;
        if (input != null) {
            input.dismissInput();
        }
    }

    public final void updateSearchMode(boolean focused) {
        CharSequence text = this.inputView == null ? null : this.inputView.getText();
        boolean isEmpty = text == null || text.length() == 0;
        // The bar is active while focused or while text remains, so an unfocused bar that still
        // holds a query reports true to onFocusStateChanged.
        boolean active = focused || !isEmpty;
        Function1<Boolean, Unit> focusCallback = this.onFocusStateChanged;
        if (focusCallback != null) {
            focusCallback.invoke(Boolean.valueOf(active));
        }
        boolean hasQuery = false;
        if (this.inputView != null) {
            if (this.inputView.getText().length() > 0) {
                hasQuery = true;
            }
        }
        LoggerFactory.getInstance().log(SearchBarController.class, "updateSearchMode focus = " + focused + ", hasQuery = " + hasQuery + ".");
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade());
        transitionSet.addTransition(new ChangeBounds());
        // The transition has to start before the visibility changes below, so that Fade and
        // ChangeBounds animate them on the next layout pass.
        TransitionManager.beginDelayedTransition(this.container, transitionSet);
        View hint = this.hintView;
        if (hint != null) {
            // 0 is View.VISIBLE and 8 is View.GONE. For example, unfocused with a query and
            // clearTextOnBack false gives GONE, while the same case with clearTextOnBack true
            // gives VISIBLE.
            hint.setVisibility((focused || (hasQuery && this.clearTextOnBack)) ? 0 : 8);
        }
        View secondary = this.secondaryButton;
        if (secondary != null) {
            // Visible only when the input is focused and empty; SearchTextListener shows or hides
            // this button again on each text change.
            secondary.setVisibility(!focused || hasQuery ? 8 : 0);
        }
        Function2<Boolean, Boolean, Unit> modeCallback = this.onModeChanged;
        if (modeCallback != null) {
            // Both flags are inverted: (true, true) means the input is unfocused and the query is
            // empty.
            modeCallback.invoke(Boolean.valueOf(!focused), Boolean.valueOf(!hasQuery));
        }
    }
}
