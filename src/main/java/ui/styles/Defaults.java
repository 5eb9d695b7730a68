/*
 * Exposes one constant string tag, which is built once when the class loads.
 */
package ui.styles;

public class Defaults {
    public static final String tag = String.valueOf("c");
}
