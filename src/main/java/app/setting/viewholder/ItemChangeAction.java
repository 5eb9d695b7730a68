/*
 * Callback for a row whose item was modified in place, receiving that item.
 */
package app.setting.viewholder;

public interface ItemChangeAction {
  public void onItemChange(Object item);
}
