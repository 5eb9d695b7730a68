/*
 * Creates row holders; the value from getItemViewType is passed back as viewType to
 * createViewHolder.
 */
package app.setting.viewholder;

import android.view.ViewGroup;

public interface ItemViewHolderFactory<T, VH extends BaseViewHolder> {
  public VH createViewHolder(ViewGroup parent, int viewType);

  public int getItemViewType(T item);
}
