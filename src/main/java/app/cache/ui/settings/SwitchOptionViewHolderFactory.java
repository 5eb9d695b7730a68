/*
 * Creates switch rows by inflating the option layout under the parent without attaching it,
 * binding it as a SettingsRowBinding and passing the item callback to the holder so
 * SwitchCheckListener can report toggles.
 */
package app.cache.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.ViewHolderFactory;
import app.ui.binding.SettingsRowBinding;

import com.pelvivio.anetcheckin.R;

public final class SwitchOptionViewHolderFactory extends ViewHolderFactory<Object> {

  @NonNull @Override
  public BaseViewHolder<Object> createViewHolder(@NonNull ViewGroup parent, int layoutId, ItemCallback listener) {
    // With attachToRoot false, the parent provides layout parameters only, and the view is
    // returned unattached.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_option_parent_location, parent, false);
    SettingsRowBinding binding = SettingsRowBinding.bind(view);
    return new SwitchOptionViewHolder(binding, listener);
  }
}
