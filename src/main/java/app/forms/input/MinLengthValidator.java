/*
 * A Validator that passes a value only when it is non-null, non-empty and at least minLength
 * characters long, and returns the description given at construction.
 */
package app.forms.input;

import kotlin.jvm.internal.Intrinsics;

public final class MinLengthValidator implements Validator {
    public final String description;
    public final int minLength;

    public MinLengthValidator(int minLength, String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        this.minLength = minLength;
        this.description = description;
    }

    @Override
    public boolean isValid(String value) {
        // Unlike the regex validators, a null or empty value fails here even when minLength is 0;
        // minLength 3 accepts "abc" and rejects "ab".
        if (!(value == null || value.length() == 0) && value.length() >= this.minLength) {
            return true;
        }
        return false;
    }

    @Override
    public String getDescription() {
        return this.description;
    }
}
