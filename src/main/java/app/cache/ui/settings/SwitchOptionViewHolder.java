/*
 * Binds a ToggleItem into a settings row with an icon, a title and a switch, and keeps the switch
 * and the item in step through SwitchCheckListener. The settings repository is loaded lazily on
 * the first bind and then kept for the holder. It supplies the stored value that enables or
 * disables the switch on every bind.
 */
package app.cache.ui.settings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import app.org.repository.ItemRepository;
import app.org.repository.UserProvidersKt;
import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.MultiTypeAdapter;
import app.settings.ui.ToggleItem;
import app.ui.binding.SettingsRowBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

public final class SwitchOptionViewHolder extends BaseViewHolder<Object> {

  public final SettingsRowBinding binding;

  /**
   * Filled by FeatureFlagsSupplier on the first getValue call and cast to ItemRepository at bind
   * time.
   */
  public final Lazy featureFlags =
      LazyKt.lazy(FeatureFlagsSupplier.INSTANCE);

  public SwitchOptionViewHolder(@NonNull SettingsRowBinding binding, ItemCallback listener) {
    super(binding.getRoot(), listener);

    this.binding = binding;
  }

  @Override public void bind(MultiTypeAdapter<Object> adapter, Object item) {
    if (item instanceof ToggleItem) {
      ToggleItem option = (ToggleItem) item;

      binding.icon.setImageResource(option.id);
      binding.title.setText(option.label);

      SwitchCompat toggle = binding.toggle;
      // The old listener is removed before setChecked. Otherwise the recycled row's previous
      // listener would fire, write this item's state into the earlier item and report a toggle the
      // user never made.
      toggle.setOnCheckedChangeListener(null);

      toggle.setChecked(option.checked);
      // A new listener is made on each bind, so it captures the item now shown and the toggles
      // update the right item.
      toggle.setOnCheckedChangeListener(new SwitchCheckListener(item, this));

      // The stored value is cast to Boolean and unboxed for setEnabled, so a null there throws
      // NullPointerException.
      ItemRepository repo = (ItemRepository) featureFlags.getValue();
      // the value stored under id 3 decides whether the switch can be used
      binding.toggle.setEnabled((Boolean) repo.getItemById(3));
    }
  }

  /**
   * Function handed to LazyKt.lazy that returns the user settings object the first time the lazy
   * field is read.
   */
  public static final class FeatureFlagsSupplier extends Lambda<Object> implements Function0<Object> {

    public static final FeatureFlagsSupplier INSTANCE = new FeatureFlagsSupplier();

    public FeatureFlagsSupplier() {
      super(0);
    }

    @Override
    public Object invoke() {
      return UserProvidersKt.getUserSettings();
    }
  }
}
