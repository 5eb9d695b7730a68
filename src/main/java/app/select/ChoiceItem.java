/*
 * Contract for a selectable entry: getLabel supplies the text shown in its row.
 */
package app.select;

public interface ChoiceItem {
    String getLabel();
}
