/*
 * Holds five fixed int resource ids, and any code that indexes into this array depends on their
 * order.
 */
package ui.ids;

public final class AttrIds {
    public static final int[] ids = {
            2130968677,
            2130968678,
            2130968679,
            2130968680,
            2130968753};
}
