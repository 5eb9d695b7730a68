/*
 * Supplies the selected row's position, which holders compare with their own adapter position.
 */
package app.setting.viewholder;

public interface ItemSelectConfig {
  public int getSelectedPosition();
}
