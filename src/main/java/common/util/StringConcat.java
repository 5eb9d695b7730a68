/*
 * concat("a", "b", "c") gives "abc", with no separator added between the parts.
 */
package common.util;

/**
 * Joins strings in order.
 */
public final class StringConcat {

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
