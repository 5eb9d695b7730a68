/*
 * Holder for header rows of the workstation list. Binding a RespCenter writes its name into the
 * label, and binding any other item writes an empty string, so a reused row never keeps a stale
 * name; the row has no click handling.
 */
package app.user.site.adapter;

import anc.feature.user.repository.service.resp.RespCenter;

import app.recycler.BaseViewHolder;
import app.recycler.MultiTypeAdapter;
import app.ui.binding.TwoLabelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends BaseViewHolder<Object> {
	public final TwoLabelBinding binding;

	public CategoryViewHolder(TwoLabelBinding binding) {
		super(binding.root);
		this.binding = binding;
	}

	@Override
	public void bind(MultiTypeAdapter<Object> adapter, Object item) {
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(item, "item");
		binding.labelText.setText(item instanceof RespCenter ? ((RespCenter) item).getName() : "");
	}

}
