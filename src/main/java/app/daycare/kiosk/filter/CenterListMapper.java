/*
 * Turns a list of RespKioskCenter responses into CenterItem entries, restores the view model's
 * current center as the selected item when it appears in the new list, and then stores the list in
 * the view model's centers field.
 */
package app.daycare.kiosk.filter;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCenter;

import app.kiosk.filter.model.CenterItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CenterListMapper extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CenterFilterViewModel viewModel;

    public CenterListMapper(CenterFilterViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object response) {
        Intrinsics.checkNotNullParameter((List<Object>)response, "list");

        // collectionSizeOrDefault gives the list's size as the initial capacity, or 10 if the
        // argument is not a Collection.
        ArrayList<CenterItem> centers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable<Object>)response, 10));
        for (RespKioskCenter item : (List<RespKioskCenter>)response) {
            centers.add(new CenterItem(item.getId(), item.getName()));
        }

        // Only a positive current id is looked up, so an id of 0, as on ALL_CENTERS, leaves the
        // selection alone.
        if (this.viewModel.currentItem().getId() > 0L) {
            CenterItem selected = null;
            // Matches by id, not by equals, because CenterItem does not override equals; e.g.
            // current id 5 and loaded ids [3, 5] select the second entry.
            for (Object center : centers) {
                if (((CenterItem)center).id == this.viewModel.currentItem().getId()) {
                    selected = (CenterItem)center;
                    break;
                }
            }

            // With no match, selectedItem keeps its previous value.
            if (selected != null) {
                this.viewModel.selectedItem.postValue(selected);
            }
        }

        this.viewModel.centers = centers;
        return Unit.INSTANCE;
    }
}
