/*
 * Builds CategoryViewHolder instances: it inflates the category row layout without attaching it to
 * the parent, then wraps the root and its item_category label in a TwoLabelBinding for the holder.
 * The listener argument is not passed on, so header rows never report clicks.
 */
package app.user.site.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.ViewHolderFactory;
import app.ui.binding.TwoLabelBinding;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolderFactory extends ViewHolderFactory<Object> {
	@Override
	public BaseViewHolder<Object> createViewHolder(ViewGroup parent, int viewType, ItemCallback listener) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.user_fragment_site_workstation_list_category, parent, false);
		TextView labelText = (TextView) view.findViewById(R.id.item_category);
		// A layout without item_category fails here, at creation, with a NullPointerException
		// naming the missing resource instead of failing later while binding.
		if (labelText == null) {
			String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.item_category));
			throw new NullPointerException(message);
		}

		TwoLabelBinding binding = new TwoLabelBinding((LinearLayout) view, labelText);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false\n            )");

		return new CategoryViewHolder(binding);
	}
}
