/*
 * The contract for the form validators: isValid decides whether a value passes, and getDescription
 * returns the validator's text; DEFAULT_VALUE is 0.
 */
package app.forms.input;

public interface Validator {
    public static final int DEFAULT_VALUE = defaultValue();

    static int defaultValue() {
        return 0;
    }

    String getDescription();

    boolean isValid(String value);
}
