/*
 * Wraps each RespKioskProgram in a CheckableItem whose checked flag says whether the setup view
 * model already has that program selected, and replaces allPrograms with the result.
 */
package app.daycare.kiosk.filter;

import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram;

import app.kiosk.filter.CheckableItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramListMapper extends Lambda<Unit> implements Function1<Object, Unit> {
    public final KioskProgramSetupViewModel viewModel;

    public ProgramListMapper(KioskProgramSetupViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object value) {
        Intrinsics.checkNotNullParameter((List<Object>)value, "list");
        KioskProgramSetupViewModel viewModel = this.viewModel;

        List<RespKioskProgram> programs = (List<RespKioskProgram>)value;
        List<CheckableItem<RespKioskProgram>> checkable = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable<Object>)value, 10));

        for (RespKioskProgram program : programs) {
            // Membership is decided by selectedPrograms.contains, so it depends on how that
            // collection and RespKioskProgram compare; e.g. selected {B} and response [A, B] give
            // [A unchecked, B checked].
            checkable.add(new CheckableItem<>(program,
                viewModel.selectedPrograms.contains(program)));
        }

        // Assigned as a new list each time rather than merged.
        viewModel.allPrograms = checkable;
        return Unit.INSTANCE;
    }
}
