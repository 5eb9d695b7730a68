/*
 * An edit text that checks its text against a list of Validator rules and shows each failing
 * rule's description as the field's error. initListeners, run from the constructor, attaches a
 * focus listener and a text watcher and clears the key listener, keeping the original in
 * defaultKeyListener. showErrors builds on getFailedRules, which subclasses may override, and
 * setRetryValidate(true) runs it at once.
 */
package anc.form.input;

import android.content.Context;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.AttributeSet;

import app.forms.input.TextInputFocusListener;
import app.forms.input.TextInputTextWatcher;
import app.forms.input.Validator;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public class TextInput extends AppCompatEditText {

  public Editable editableText;

  public List<Validator> rules = new ArrayList();

  public boolean retryValidate;

  public KeyListener defaultKeyListener;
  public static final int INITIAL_VALUE = 0;

  public TextInput(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    initListeners();
  }

  public final void initListeners() {
    // Saved before the key listener is cleared below, so the original stays available; until it is
    // set back the field takes no typed keys.
    defaultKeyListener = getKeyListener();
    setOnFocusChangeListener(
            new TextInputFocusListener(this)
    );
    addTextChangedListener(
            new TextInputTextWatcher(this)
    );
    setKeyListener(null);
  }

  /** Saves the edited text when the field loses focus, so focus listeners show it again. */
  public void onFocusLost() {
    editableText = getText();
  }

  public List<Validator> getFailedRules() {
    List<Validator> invalidRules = new ArrayList();
    String textValue = String.valueOf(getText());
    // Empty text returns null, as does a passing value, so callers never get an empty list.
    if (textValue.length() == 0) {
        return null;
    }
    for (Validator rule : rules) {
      if (!rule.isValid(textValue)) {
        invalidRules.add(rule);
      }
    }
    if (invalidRules.isEmpty()) {
      return null;
    } else {
      return invalidRules;
    }
  }

  public final void showErrors() {
    String errors;
    List failedRules = getFailedRules();
    if (failedRules != null) {
      // One line per failed rule
      StringBuilder msg = new StringBuilder();
      int index = 0;
      ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(failedRules, 10));
      Iterator iterator = failedRules.iterator();
      while (iterator.hasNext()) {
        Object item = iterator.next();
        int count = index + 1;
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        Validator validator = (Validator) item;
        msg.append(validator.getDescription());
        // Newlines go only between descriptions, so rules described as Required and Too short give
        // Required, a newline, then Too short, with none at the end.
        if (index < failedRules.size() - 1) {
          StringBuilder builder = msg;
          builder.append("\n");
        }
        Unit item2 = Unit.INSTANCE;
        collection.add(item2);
        index = count;
      }
      errors = msg.toString();
    } else {
      errors = null;
    }
    // A null message clears any error shown before.
    setError(errors);
  }

  public final boolean getRetryValidate() {
    return retryValidate;
  }

  public final List<Validator> getRules() {
    return rules;
  }

  public final void setRetryValidate(boolean retry) {
    // Only true runs validation, before the flag is stored; passing false leaves any shown error
    // in place.
    if (retry) {
      showErrors();
    }
    retryValidate = retry;
  }

  public final void setRules(List<Validator> list) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<set-?>");
    // Stores the caller's list itself, so later changes to that list change which rules apply.
    rules = list;
  }
}
