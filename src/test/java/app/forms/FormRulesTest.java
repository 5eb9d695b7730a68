/*
 * Tests the input rules used by the forms: the validators on their own, the phone number formatter
 * and its input, and a text input that reports failed rules. A validator answers isValid for one
 * value. An input holds a list of validators and returns the failed ones, or null when none fail
 * or the field is empty. The inputs are built with a context wrapped in the app theme.
 */
package app.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import anc.form.input.PhoneNumberInput;
import anc.form.input.TextInput;

import app.forms.input.MinLengthValidator;
import app.forms.input.PhoneNumberFormatter;
import app.forms.input.RegexListValidator;
import app.forms.input.RegexValidator;
import app.forms.input.Validator;

import com.pelvivio.anetcheckin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J21/J22: the form input rules that allow or stop input and submission. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void validatorsAcceptOrRejectValues() {
        // Minimum length treats null as failing, and an empty value fails any minimum above zero.
        Validator minLength = new MinLengthValidator(3, "too short");
        assertFalse(minLength.isValid(null));
        assertFalse(minLength.isValid(""));
        assertFalse(minLength.isValid("ab"));
        assertTrue(minLength.isValid("abc"));

        // Regex rules let an empty value pass and must match the whole value.
        Validator digits = new RegexValidator("[0-9]+", "digits only");
        assertTrue(digits.isValid(""));
        assertTrue(digits.isValid("0123"));
        assertFalse(digits.isValid("12a"));

        // Passes when any one pattern matches the whole value. "ab" matches neither a+ nor b+ as a
        // whole, and an empty pattern list fails every value.
        Validator anyOf = new RegexListValidator(Arrays.asList("a+", "b+"), "a or b");
        assertTrue(anyOf.isValid("aaa"));
        assertTrue(anyOf.isValid("bb"));
        assertFalse(anyOf.isValid("ab"));
        assertFalse(new RegexListValidator(Collections.<String>emptyList(), "none").isValid("x"));
    }

    @Test
    public void phoneNumbersAreGroupedByDigitCount() {
        // Grouping by digit count: 2 digits stay bare, 5 get the bracketed area code, 7 add the
        // dash, and 12 put the last two digits after "ext.". Dashes in the input are dropped
        // first, as the 123-456-7890 case shows.
        assertEquals("12", PhoneNumberFormatter.formatPhone("12"));
        assertEquals("(123) 45", PhoneNumberFormatter.formatPhone("12345"));
        assertEquals("(123) 456-7", PhoneNumberFormatter.formatPhone("1234567"));
        assertEquals("(123) 456-7890", PhoneNumberFormatter.formatPhone("123-456-7890"));
        assertEquals("(123) 456-7890 ext. 12", PhoneNumberFormatter.formatPhone("123456789012"));
        // Formatting a formatted number gives it back, which ends the watcher's re-entry.
        assertEquals("(123) 456-7890", PhoneNumberFormatter.formatPhone("(123) 456-7890"));

        PhoneNumberInput phone = new PhoneNumberInput(context, null);
        // setText goes through the formatter, so the field shows the grouped form.
        phone.setText("1234567");
        assertEquals("(123) 456-7", phone.getText().toString());
        // The rules see the digits only: 7 digits fail a 10-digit minimum.
        phone.setRules(Collections.<Validator>singletonList(new MinLengthValidator(10, "10 digits")));
        // With one rule failing, the single failed rule is returned. With every rule passing, the
        // result is null, not an empty list.
        assertEquals(1, phone.getFailedRules().size());
        phone.setText("1234567890");
        assertNull(phone.getFailedRules());
    }

    @Test
    public void textInputShowsFailedRulesAndTypesOnlyWhileFocused() {
        // The rules have messages A and B. Both fail on "A1", which has 2 characters and a capital
        // and a digit.
        TextInput input = new TextInput(context, null);
        input.setRules(Arrays.<Validator>asList(new MinLengthValidator(5, "A"), new RegexValidator("[a-z]+", "B")));

        // Typing is off until the field gains focus.
        assertNull(input.getKeyListener());
        // Focus is simulated by calling the listener directly. Gaining focus restores the input's
        // default key listener.
        input.getOnFocusChangeListener().onFocusChange(input, true);
        assertSame(input.defaultKeyListener, input.getKeyListener());

        // An empty field never reports errors.
        assertNull(input.getFailedRules());
        input.setText("A1");
        List<Validator> failed = input.getFailedRules();
        assertEquals(2, failed.size());
        input.showErrors();
        // showErrors joins the messages of the failed rules in rule order, one per line.
        assertEquals("A\nB", input.getError().toString());

        // While retryValidate is set, every change re-checks the rules.
        input.setRetryValidate(true);
        input.setText("abcdef");
        assertNull(input.getError());
        // "abc" passes the lowercase pattern but has only 3 of the 5 characters needed, so only A
        // remains.
        input.setText("abc");
        assertEquals("A", input.getError().toString());

        // Losing focus keeps the edited text and stops typing.
        input.getOnFocusChangeListener().onFocusChange(input, false);
        assertNull(input.getKeyListener());
        assertEquals("abc", input.getText().toString());
        // Both the shown text and the input's editableText field keep the value after focus is
        // lost.
        assertEquals("abc", input.editableText.toString());
    }
}
