package app.daycare.kiosk.filter;

import anc.feature.daycare.repository.domain.kiosk.RespKioskFacility;

import app.kiosk.filter.model.FacilityItem;

import java.util.ArrayList;
import java.util.List;

import m.d.c.v.l.f;
import o.Pair;
import o.Unit;
import o.q.a.Function1;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

public final class FacilityListMapper extends Lambda implements Function1 {
    public final FacilityFilterViewModel viewModel;
    public final long facilityId;

    public FacilityListMapper(FacilityFilterViewModel viewModel, long facilityId) {
        super(1);
        this.viewModel = viewModel;
        this.facilityId = facilityId;
    }

    @Override
    public Object n(Object value) {
        Intrinsics.e((List<Object>)value, "list");

        ArrayList<FacilityItem> facilities = new ArrayList<>(f.B
            ((Iterable<Object>)value, 10));
        for (RespKioskFacility item : (List<RespKioskFacility>)value) {
            facilities.add(new FacilityItem(item.getId(), item.getName()));
        }

        // Pairs the list with the facility id it was loaded for. An empty response still caches an
        // empty list for that id.
        this.viewModel.cachedResult = new Pair<>(facilityId, facilities);
        return Unit.a;
    }
}
