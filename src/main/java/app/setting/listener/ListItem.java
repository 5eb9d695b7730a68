/*
 * The base list row; WorkstationItemTypeResolver reads type to pick the view type, and each row
 * carries a start and end value.
 */
package app.setting.listener;

public class ListItem {

    public final int type;
    public final long start;
    public final long end;

    public ListItem(int type, long start, long end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }
}
