/*
 * A Validator that accepts a null or empty value and otherwise requires the whole value to match
 * at least one regex in the list.
 */
package app.forms.input;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class RegexListValidator implements Validator {
    public final String description;
    public final List<String> regexList;

    public RegexListValidator(List<String> regexTextList, String description) {
        Intrinsics.checkNotNullParameter(regexTextList, "regexTextList");
        Intrinsics.checkNotNullParameter(description, "description");
        this.regexList = regexTextList;
        this.description = description;
    }

    @Override
    public boolean isValid(String value) {
        List<String> list = this.regexList;
        boolean matched = false;
        // A null or empty value passes before any pattern is compiled, while an empty list rejects
        // every non-empty value.
        if (value == null || value.length() == 0) {
            return true;
        }
        // Every pattern is compiled on each call, and the loop goes on after a match. A malformed
        // regex throws PatternSyntaxException at validation time, not at construction.
        for (String regex : list) {
            Intrinsics.checkNotNullParameter(regex, "pattern");
            Pattern pattern = Pattern.compile(regex);
            Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
            Intrinsics.checkNotNullParameter(pattern, "nativePattern");
            Intrinsics.checkNotNullParameter(value, "input");
            // matches() needs the entire value to match, so "[0-9]+" rejects "12a".
            if (pattern.matcher(value).matches()) {
                matched = true;
            }
        }
        return matched;
    }

    @Override
    public String getDescription() {
        return this.description;
    }
}
