/*
 * Holds a fixed public array of seven integer attribute identifiers.
 */
package app.camera;

public final class ThemeAttrs {
    public static final int[] attrs = {2130968618, 2130968619, 2130968620, 2130969263, 2130969316, 2130969317, 2130969318};
}
