/*
 * Maps a list of RespKioskFacility responses to FacilityItem entries and caches them in the
 * facility view model together with the facility id given at construction, so the cache records
 * which id the list was loaded for.
 */
package app.daycare.kiosk.filter;

import anc.feature.daycare.repository.domain.kiosk.RespKioskFacility;

import app.kiosk.filter.model.FacilityItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FacilityListMapper extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FacilityFilterViewModel viewModel;
    /**
     * Fixed per instance; each load that needs a different id needs a new mapper.
     */
    public final long facilityId;

    public FacilityListMapper(FacilityFilterViewModel viewModel, long facilityId) {
        super(1);
        this.viewModel = viewModel;
        this.facilityId = facilityId;
    }

    @Override
    public Unit invoke(Object value) {
        Intrinsics.checkNotNullParameter((List<Object>)value, "list");

        ArrayList<FacilityItem> facilities = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault
            ((Iterable<Object>)value, 10));
        for (RespKioskFacility item : (List<RespKioskFacility>)value) {
            facilities.add(new FacilityItem(item.getId(), item.getName()));
        }

        // Replaces the cached pair whole; an empty response stores an empty list. Unlike the
        // center mapper, no selection is restored here.
        this.viewModel.cachedResult = new Pair<>(facilityId, facilities);
        return Unit.INSTANCE;
    }
}
