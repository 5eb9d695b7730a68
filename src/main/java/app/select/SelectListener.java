/*
 * Callback that receives the chosen item and its adapter position when a row is clicked.
 */
package app.select;

public interface SelectListener<T extends ChoiceItem> {
    void onSelect(T t, int i);
}
