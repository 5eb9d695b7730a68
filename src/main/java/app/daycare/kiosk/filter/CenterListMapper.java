package app.daycare.kiosk.filter;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCenter;

import app.kiosk.filter.model.CenterItem;

import java.util.ArrayList;
import java.util.List;

import m.d.c.v.l.f;
import o.Unit;
import o.q.a.Function1;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

public final class CenterListMapper extends Lambda implements Function1 {
    public final CenterFilterViewModel viewModel;

    public CenterListMapper(CenterFilterViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object n(Object response) {
        Intrinsics.e((List<Object>)response, "list");

        ArrayList<CenterItem> centers = new ArrayList<>(f.B((Iterable<Object>)response, 10));
        for (RespKioskCenter item : (List<RespKioskCenter>)response) {
            centers.add(new CenterItem(item.getId(), item.getName()));
        }

        // Ids of 0 or below, such as ALL_CENTERS, skip the lookup and keep the current selection.
        if (this.viewModel.getSelectedItem().getId() > 0L) {
            CenterItem selected = null;
            for (Object center : centers) {
                if (((CenterItem)center).id == this.viewModel.getSelectedItem().getId()) {
                    selected = (CenterItem)center;
                    break;
                }
            }

            // When no center matches the id, the old selection object stays in place.
            if (selected != null) {
                this.viewModel.selectedItem.l(selected);
            }
        }

        // The list is replaced, not merged, so an empty response leaves no centers.
        this.viewModel.centers = centers;
        return Unit.a;
    }
}
