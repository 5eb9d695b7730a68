/*
 * Filter entry with a numeric id and string key, plus TitledItem's title.
 */
package app.kiosk.filter.model;

import app.dialog.TitledItem;

public interface FilterItem extends TitledItem {
    long getId();
    String getKey();
}
