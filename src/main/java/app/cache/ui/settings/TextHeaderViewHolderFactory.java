/*
 * Creates header rows by inflating the text header layout under the parent without attaching it,
 * binding it as a HeaderBinding and passing that to a new TextHeaderViewHolder.
 */
package app.cache.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.ViewHolderFactory;
import app.ui.binding.HeaderBinding;

import com.pelvivio.anetcheckin.R;

public final class TextHeaderViewHolderFactory extends ViewHolderFactory<Object> {

  @NonNull @Override
  public BaseViewHolder<Object> createViewHolder(@NonNull ViewGroup parent, int layout, ItemCallback listener) {
    // The parent supplies layout parameters only; attachToRoot is false, so the list adds the
    // returned view itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_option_text_header, parent, false);
    HeaderBinding header = HeaderBinding.bind(view);
    return new TextHeaderViewHolder(header);
  }
}
