/*
 * Observes the facility list and, on each update, opens a multi-choice dialog for picking
 * facilities on the kiosk program setup screen. The full list is split into facilities already
 * selected in the facility view model and the rest; each part is sorted and the selected part is
 * placed first. Each dialog row is wrapped in a CheckableItem that starts checked when its
 * facility is in the current selection. One mutable copy of that selection is shared by the row
 * binder and the submit action. A null list shows a toast instead.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import android.widget.Toast;

import app.kiosk.filter.model.FilterItem;
import app.daycare.kiosk.filter.FacilityFilterViewModel;
import app.daycare.repository.KidCheckInRepository;
import app.core.AppUtilsKt;
import app.dialog.BindCheckableItem;
import app.dialog.CheckableItem;
import app.dialog.SubmitItemsAction;
import app.dialog.TitledItem;
import app.ui.list.BindingAdapter;

import com.pelvivio.anetcheckin.R;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

public final class FacilityProgramListObserver implements Observer {
    public final KioskProgramSetupActivity activity;

    public FacilityProgramListObserver(KioskProgramSetupActivity kioskProgramSetupActivity) {
        this.activity = kioskProgramSetupActivity;
    }

    @Override
    public final void onChanged(Object value) {
        KioskProgramSetupActivity kioskProgramSetupActivity = this.activity;
        Iterable totalList = (List) value;
        int flags = KioskProgramSetupActivity.DEFAULT_FLAGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kioskProgramSetupActivity, "this$0");
        if (totalList != null) {
            FacilityFilterViewModel dataSource = kioskProgramSetupActivity.getFacilityViewModel();
            List selectedList = kioskProgramSetupActivity.getFacilityViewModel().selectedFacilities;
            // A null selection is treated as empty, so every facility falls into the unselected
            // group.
            if (selectedList == null) {
                selectedList = kotlin.collections.CollectionsKt.emptyList();
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedList, "selectedList");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(totalList, "totalList");
            ArrayList dialogItems = new ArrayList<>();
            ArrayList unselectedList = new ArrayList<>();
            for (Object element : totalList) {
                // Membership is decided by contains, so it relies on FilterItem equality.
                if (!selectedList.contains((FilterItem) element)) {
                    unselectedList.add(element);
                }
            }
            // selected facilities come first, followed by the rest
            dialogItems.addAll(KidCheckInRepository.KidCheckInRepositoryDefaults.INSTANCE.sortItems(selectedList, -1L));
            dialogItems.addAll(KidCheckInRepository.KidCheckInRepositoryDefaults.INSTANCE.sortItems(unselectedList, -1L));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kioskProgramSetupActivity, "activity");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogItems, "list");
            List<? extends FilterItem> defaultSelected = dataSource.selectedFacilities;
            // Guards that every facility in the selection appears among the dialog items; if one
            // is missing, IllegalArgumentException is thrown before any dialog is shown.
            if (defaultSelected != null && !dialogItems.containsAll(defaultSelected)) {
                throw new IllegalArgumentException("default selected list is invalid");
            }
            List checkedList;
            if (defaultSelected == null) {
                checkedList = null;
            } else {
                // A mutable copy is made so the dialog works on its own list; the same instance
                // goes to both BindCheckableItem and SubmitItemsAction.
                checkedList = CollectionsKt.toMutableList((java.util.Collection) defaultSelected);
            }
            if (checkedList == null) {
                checkedList = new ArrayList<>();
            }
            // Sized to the dialog item count because dialogItems is a Collection. For example,
            // with selected [B] and total [A, B, C], the rows are B followed by A and C as sorted,
            // and only B's row starts checked.
            ArrayList choices = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dialogItems, 10));
            for (TitledItem titledItem : (ArrayList<TitledItem>) dialogItems) {
                choices.add(new CheckableItem(titledItem, defaultSelected != null && defaultSelected.contains(titledItem)));
            }
            AppUtilsKt.showListDialog(kioskProgramSetupActivity,
                    new BindingAdapter<>(kioskProgramSetupActivity, choices, R.layout.dialog_list_choice_item_view, new BindCheckableItem(checkedList)),
                    new SubmitItemsAction(dataSource, checkedList));
        } else {
            // Toast duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(kioskProgramSetupActivity, kioskProgramSetupActivity.getString(R.string.daycare_no_facility_found), 0).show();
        }
    }
}
