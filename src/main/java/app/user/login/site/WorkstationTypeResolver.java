package app.user.login.site;

import anc.feature.user.repository.service.resp.RespWorkstation;

import o.q.a.p_2;
import kotlin.jvm.internal.Intrinsics;
import o.q.b.Lambda;

/**
 * Row view type for the mixed workstation list. Position is ignored; only the item's class
 * decides.
 */
public final class WorkstationTypeResolver extends Lambda implements p_2 {

	public static final WorkstationTypeResolver INSTANCE = new WorkstationTypeResolver();

	public WorkstationTypeResolver() {
		super(2);
	}

	@Override
	public Object m(Object item, Object position) {
		((Number) position).intValue();
		Intrinsics.checkNotNullParameter(item, "item");
		// 1 for workstation items, 2 for everything else
		return item instanceof RespWorkstation ? 1 : 2;
	}
}
