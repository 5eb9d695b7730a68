/*
 * Gives the view type of each workstation-list item from its class alone. The position is unboxed
 * but does not change the result, and the shared INSTANCE works because the resolver holds no
 * state.
 */
package app.user.login.site;

import anc.feature.user.repository.service.resp.RespWorkstation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkstationTypeResolver extends Lambda implements Function2 {

	public static final WorkstationTypeResolver INSTANCE = new WorkstationTypeResolver();

	public WorkstationTypeResolver() {
		super(2);
	}

	@Override
	public Object invoke(Object item, Object position) {
		((Number) position).intValue();
		Intrinsics.checkNotNullParameter(item, "item");
		// 1 for workstation items, 2 for everything else
		return item instanceof RespWorkstation ? 1 : 2;
	}
}
