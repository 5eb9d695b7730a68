/*
 * Holds two callbacks through which KioskProgramSetupActivity receives a FilterItem, chosen by
 * kind; the item is only null-checked and never read. Kind 0 resets the activity's facility filter
 * view model to its default options and posts a rebuilt title. Kind 1 asks the activity to request
 * programs again, and other kinds throw.
 */
package unnamed;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import app.daycare.kiosk.filter.FacilityFilterViewModel;
import app.kiosk.filter.model.FilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KioskSetupCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    public KioskSetupCallback(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((FilterItem) obj, "it");
                KioskProgramSetupActivity kioskProgramSetupActivity = (KioskProgramSetupActivity) this.owner;
                FacilityFilterViewModel facilityViewModel = kioskProgramSetupActivity.getFacilityViewModel();
                // Restore the default selection and publish the new title
                facilityViewModel.selectedFacilities = facilityViewModel.defaultOptions;
                // cachedResult is cleared before buildTitle runs, so the posted title is built
                // only after the selection has been restored to the defaults.
                facilityViewModel.cachedResult = null;
                facilityViewModel.title.postValue(facilityViewModel.buildTitle());
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((FilterItem) obj, "it");
                ((KioskProgramSetupActivity) this.owner).requestPrograms();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
