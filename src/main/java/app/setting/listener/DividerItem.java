/*
 * A list row with type 2 that carries only a start and end value.
 */
package app.setting.listener;

public final class DividerItem extends ListItem {

    public DividerItem(long start, long end) {
        super(2, start, end);
    }
}
