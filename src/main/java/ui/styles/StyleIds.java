/*
 * Holds three fixed int resource ids, and the trailing comma adds no element.
 */
package ui.styles;

public final class StyleIds {
    public static final int[] ids = {
            2130968576,
            2130968577,
            2130968578,
   };
}
