/*
 * Turns raw input into a phone string such as "(123) 456-7890" by keeping only the digits and
 * grouping them according to how many there are. formatPhone does the grouping, and filterDigits
 * only strips non-digits. applyPhoneFilter formats, writes the result into the TextInput and moves
 * the cursor to the end. Both filter methods take the input, the old value and the new value, and
 * both ignore the old value.
 */
package app.forms.input;

import anc.form.input.TextInput;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberFormatter {
    public static final String formatPhone(String value) {
        String substring;
        StringBuilder sb;
        Intrinsics.checkNotNullParameter(value, "value");

        // Every non-digit is dropped first, so text that is already formatted, such as "(123)
        // 456", is reduced back to "123456" before regrouping; Character.isDigit also accepts
        // non-ASCII Unicode digits.
        StringBuilder digits = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }

        String str = digits.toString();
        // With more than ten digits, the first ten form "(AAA) BBB-CCCC" and the rest becomes an
        // extension; "123456789012" gives "(123) 456-7890 ext. 12".
        if (str.length() > 10) {
            substring = str.substring(10);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            sb = new StringBuilder();
            sb.append('(');
            String areaCode = str.substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(areaCode, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            sb.append(areaCode);
            sb.append(") ");
            String exchange = str.substring(3, 6);
            Intrinsics.checkNotNullExpressionValue(exchange, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            sb.append(exchange);
            sb.append('-');
            String lineNumber = str.substring(6, 10);
            Intrinsics.checkNotNullExpressionValue(lineNumber, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            sb.append(lineNumber);
            sb.append(" ext. ");
            sb.append(substring);
            str = sb.toString();
        } else {
            // With seven to ten digits, everything after the sixth digit follows the dash;
            // "12345678" gives "(123) 456-78".
            if (str.length() > 6) {
                substring = str.substring(6);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");

                sb = new StringBuilder();
                sb.append('(');
                String areaCode = str.substring(0, 3);
                Intrinsics.checkNotNullExpressionValue(areaCode, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                sb.append(areaCode);
                sb.append(") ");
                String exchange = str.substring(3, 6);
                Intrinsics.checkNotNullExpressionValue(exchange, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                sb.append(exchange);
                sb.append('-');
                sb.append(substring);
                return sb.toString();
            }
            // With four to six digits, only the area code is bracketed, so "12345" gives "(123)
            // 45". Three or fewer digits are returned bare, and input with no digits gives an
            // empty string.
            if (str.length() > 3) {
                substring = str.substring(3);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");

                String areaCode = str.substring(0, 3);
                Intrinsics.checkNotNullExpressionValue(areaCode, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                sb = new StringBuilder();
                sb.append('(');
                sb.append(areaCode);
                sb.append(") ");
                sb.append(substring);
                str = sb.toString();
            }
        }
        return str;
    }

    /**
     * Returns only the digits of value. textInput and oldValue are checked for null but are
     * otherwise unused, and the input's text is left unchanged.
     */
    public static final String filterDigits(TextInput textInput, String oldValue, String value) {
        Intrinsics.checkNotNullParameter(textInput, "textInput");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        Intrinsics.checkNotNullParameter(value, "value");
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static final String applyPhoneFilter(TextInput textInput, String oldValue, String newValue) {
        Intrinsics.checkNotNullParameter(textInput, "textInput");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        Intrinsics.checkNotNullParameter(newValue, "value");
        String formatPhone = formatPhone(newValue);
        // setText replaces the content, so the selection is set afterwards to the end of the
        // formatted string; for "(123) 456-7890" that is 14.
        textInput.setText(formatPhone);
        textInput.setSelection(formatPhone.length());
        return formatPhone;
    }
}
