/*
 * Callback for a tapped row, given its adapter position and bound item.
 */
package app.setting.viewholder;

public interface ItemClickAction {
  public void onItemClick(int position, Object item);
}
