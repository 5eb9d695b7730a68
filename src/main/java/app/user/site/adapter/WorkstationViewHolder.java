/*
 * Holder for workstation rows: it shows the workstation name as the subtitle and its entry point
 * name as the title, always shows the title and hides the icon, and wires a click that reports the
 * item to the listener given at construction. Items must be RespWorkstation, or binding throws
 * ClassCastException.
 */
package app.user.site.adapter;

import anc.feature.user.repository.service.resp.RespEntryPoint;
import anc.feature.user.repository.service.resp.RespWorkstation;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.MultiTypeAdapter;
import app.ui.binding.OrgItemBinding;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WorkstationViewHolder extends BaseViewHolder<Object> {
	public final OrgItemBinding binding;

	public WorkstationViewHolder(OrgItemBinding binding, ItemCallback listener) {
		super(binding.root, listener);
		this.binding = binding;
	}

	@Override
	public void bind(MultiTypeAdapter<Object> adapter, Object item) {
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(item, "item");
		RespWorkstation workstation = (RespWorkstation) item;
		binding.subtitle.setText(workstation.getName());
		TextView pointLabel = binding.title;
		RespEntryPoint entryPoint = workstation.getEntryPoint();
		String ptName = entryPoint == null ? null : entryPoint.getEntryPointName();
		String display;
		// A missing entry point, a null name or a whitespace-only name all fall back to the
		// user_point_name_empty text; for example, a name of "  " shows that placeholder.
		if (ptName != null && !StringsKt.isBlank(ptName)) {
			display = ptName;
		}
		else {
			display = itemView.getContext().getString(R.string.user_point_name_empty);
		}

		pointLabel.setText(display);
		binding.title.setVisibility(View.VISIBLE);
		binding.icon.setVisibility(View.GONE);
		itemView.setOnClickListener(new ItemClickListener(this, item));
	}

}
