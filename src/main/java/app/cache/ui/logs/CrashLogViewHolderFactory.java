/*
 * Creates crash log row holders by inflating the crash item layout under the given parent,
 * wrapping the view in its generated binding and passing that binding to a new CrashLogViewHolder.
 */
package app.cache.ui.logs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.ViewHolderFactory;
import app.setting.listener.ListItem;
import app.ui.binding.CrashLogItemBinding;

import com.pelvivio.anetcheckin.R;

public final class CrashLogViewHolderFactory extends ViewHolderFactory<ListItem> {

  @NonNull @Override
  public BaseViewHolder<ListItem> createViewHolder(ViewGroup parent, int layout, ItemCallback listener) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it here; the list attaches the returned holder's view itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.user_setting_item_log_crash, parent, false);
    CrashLogItemBinding binding = CrashLogItemBinding.bind(view);
    return new CrashLogViewHolder(binding);
  }
}
