/*
 * Generic RecyclerView adapter for settings rows. It hands view-type choice and holder creation to
 * a factory and binds each holder by passing it its item. The items list starts empty and is
 * replaced through the public field. Nothing here calls a notify method, so the view shows new
 * items only after the caller notifies.
 */
package app.setting.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter {
  public final ItemViewHolderFactory<T, VH> viewHolderFactory;
  public List<? extends T> items;

  public ItemListAdapter(ItemViewHolderFactory<T, VH> itemViewHolderFactory) {
    Intrinsics.checkNotNullParameter(itemViewHolderFactory, "itemViewHolderFactory");
    this.viewHolderFactory = itemViewHolderFactory;
    this.items = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The factory's type for an item comes back as viewType in onCreateViewHolder, which picks the
    // holder class.
    return this.viewHolderFactory.getItemViewType(this.items.get(position));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    BaseViewHolder holder = (BaseViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.bind(this.items.get(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return this.viewHolderFactory.createViewHolder(parent, viewType);
  }
}
