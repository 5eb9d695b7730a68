/*
 * A Validator that checks a value against one regex, compiled on each isValid call, and treats a
 * null or empty value as valid.
 */
package app.forms.input;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class RegexValidator implements Validator {
    public final String description;
    public final String regex;

    public RegexValidator(String regexText, String description) {
        Intrinsics.checkNotNullParameter(regexText, "regexText");
        Intrinsics.checkNotNullParameter(description, "description");
        this.regex = regexText;
        this.description = description;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public boolean isValid(String value) {
        // The early return means a malformed regex only shows up on non-empty input, as a
        // PatternSyntaxException from compile.
        if (value == null || value.length() == 0) {
            return true;
        }
        String regex = this.regex;
        Intrinsics.checkNotNullParameter(regex, "pattern");
        Pattern pattern = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(pattern, "nativePattern");
        Intrinsics.checkNotNullParameter(value, "input");
        // Matching covers the whole value, so "\d{3}" accepts "123" but not "1234".
        return pattern.matcher(value).matches();
    }
}
