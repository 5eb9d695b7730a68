/*
 * Builds WorkstationViewHolder instances: it inflates the workstation row layout without attaching
 * it, looks up its three required child views and passes an OrgItemBinding plus the given listener
 * to the holder. viewType is not consulted.
 */
package app.user.site.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.ViewHolderFactory;
import app.ui.binding.OrgItemBinding;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class WorkstationViewHolderFactory extends ViewHolderFactory<Object> {
	@Override
	public BaseViewHolder<Object> createViewHolder(ViewGroup parent, int viewType, ItemCallback listener) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.user_fragment_site_workstation_list_item, parent, false);
		// Id of the first required child view that could not be found
		int missingId = R.id.item_content;
		TextView title = (TextView) view.findViewById(R.id.item_content);
		// Each successful lookup moves missingId on to the next id, so a failure names the first
		// child that is missing; for example, a layout without item_next throws naming item_next.
		if (title != null) {
			missingId = R.id.item_next;
			ImageView icon = (ImageView) view.findViewById(R.id.item_next);
			if (icon != null) {
				missingId = R.id.item_title;
				TextView subtitle = (TextView) view.findViewById(R.id.item_title);
				if (subtitle != null) {
					// The inflated root must be a FrameLayout, or this cast throws
					// ClassCastException.
					OrgItemBinding binding = new OrgItemBinding((FrameLayout) view, title, icon, subtitle);
					Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false\n            )");
					return new WorkstationViewHolder(binding, listener);
				}
			}
		}
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}
}
