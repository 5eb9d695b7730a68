/*
 * A TextInput for phone numbers that adds a PhoneNumberTextWatcher on top of the listeners the
 * parent constructor installs, and validates the text returned by
 * PhoneNumberFormatter.filterDigits instead of the raw text. The two listener fields are plain
 * holders exposed through getters and setters.
 */
package anc.form.input;

import android.content.Context;
import android.util.AttributeSet;

import app.forms.input.BeforeTextChangedListener;
import app.forms.input.PhoneNumberFormatter;
import app.forms.input.PhoneNumberTextWatcher;
import app.forms.input.TextChangedListener;
import app.forms.input.Validator;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberInput extends TextInput {

  public String value = "";

  public BeforeTextChangedListener beforeChangeListener;

  public TextChangedListener changedListener;

  public PhoneNumberInput(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    addTextChangedListener(
            new PhoneNumberTextWatcher(this)
    );
  }

  @Override
  public List<Validator> getFailedRules() {
    List<Validator> invalidRules = new ArrayList();
    // Rules see the filtered string, so showErrors in TextInput reports failures against it rather
    // than against what is on screen.
    String filterDigits = PhoneNumberFormatter.filterDigits(this, "",
            String.valueOf(getText()));
    // An empty filtered value returns null, like a fully valid one, so showErrors clears the
    // error.
    if (filterDigits.length() == 0) {
        return null;
    }
    for (Validator rule : getRules()) {
      if (!rule.isValid(filterDigits)) {
        invalidRules.add(rule);
      }
    }
    if (invalidRules.isEmpty()) {
      return null;
    }
    return invalidRules;
  }

  public final BeforeTextChangedListener getBeforeChangeListener() {
    return beforeChangeListener;
  }

  public final TextChangedListener getChangedListener() {
    return changedListener;
  }

  public final void setBeforeChangeListener(BeforeTextChangedListener beforeTextChangedListener) {
    beforeChangeListener = beforeTextChangedListener;
  }

  public final void setChangedListener(TextChangedListener textChangedListener) {
    changedListener = textChangedListener;
  }
}
