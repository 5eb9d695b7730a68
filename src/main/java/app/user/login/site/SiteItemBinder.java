/*
 * Binds one row of the site list and returns Unit: it shows the site name as the title, counts the
 * workstations reachable from the site, hides the next arrow when there are none and attaches a
 * SiteClickListener. It is called as a three-argument function with the item view, the RespSite
 * and the row position, and the position value does not affect the result.
 */
package app.user.login.site;

import anc.feature.user.repository.service.resp.RespCenter;
import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.view.login.site.ChooseSiteFragment;

import android.view.View;
import android.widget.TextView;

import com.pelvivio.anetcheckin.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SiteItemBinder extends Lambda implements Function3 {

	public final ChooseSiteFragment fragment;

	public SiteItemBinder(ChooseSiteFragment fragment) {
		super(3);
		this.fragment = fragment;
	}

	@Override
	public Object invoke(Object itemViewArg, Object siteArg, Object positionArg) {
		View itemView = (View) itemViewArg;
		RespSite site = (RespSite) siteArg;
		((Number) positionArg).intValue();
		Intrinsics.checkNotNullParameter(itemView, "itemView");
		Intrinsics.checkNotNullParameter(site, "site");
		((TextView) itemView.findViewById(R.id.item_title)).setText(site.getName());
		Iterable centers = site.getCenters();
		ArrayList workstations = new ArrayList();

		// Collect the workstations of every center of the site
		for (Object center : centers) {
			CollectionsKt.addAll(workstations, ((RespCenter) center).getWorkstationList());
		}

		// The count joins the workstations of all centers with the site's own workstation list;
		// for example, two centers with 1 and 2 workstations plus no direct ones give 3.
		int workstationCount = CollectionsKt.plus(workstations, site.getWorkstations()).size();
		// 4 is View.INVISIBLE and 0 is View.VISIBLE; INVISIBLE keeps the arrow's space, so rows
		// without workstations keep the same layout.
		itemView.findViewById(R.id.item_next).setVisibility(workstationCount == 0 ? 4 : 0);
		ChooseSiteFragment fragment = this.fragment;
		itemView.setOnClickListener(new SiteClickListener(fragment, site));
		return Unit.INSTANCE;
	}
}
