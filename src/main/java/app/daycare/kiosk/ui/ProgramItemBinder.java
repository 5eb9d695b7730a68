/*
 * Stateless binder, shared through INSTANCE, that fills a ProgramItemBinding from a position, a
 * ProgramVO and the adapter. It sets the program, passes the position as the badge value, and
 * marks the row selected only when it is the adapter's last item. It then chooses a status icon
 * from the ordinal of the program's status.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.repository.service.resp.ProgramVO;

import app.ui.list.BaseListAdapter;
import app.daycare.binding.ProgramItemBinding;

import com.pelvivio.anetcheckin.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramItemBinder extends Lambda implements Function4 {
    public static final ProgramItemBinder INSTANCE = new ProgramItemBinder();

    public ProgramItemBinder() {
        super(4);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ProgramItemBinding programItemBinding = (ProgramItemBinding) obj;
        int intValue = ((Number) obj2).intValue();
        ProgramVO programVO2 = (ProgramVO) obj3;
        BaseListAdapter baseListAdapter2 = (BaseListAdapter) obj4;
        Intrinsics.checkNotNullParameter(programItemBinding, "$this$$receiver");
        Intrinsics.checkNotNullParameter(programVO2, "program");
        Intrinsics.checkNotNullParameter(baseListAdapter2, "ad");
        programItemBinding.setProgram(programVO2);
        programItemBinding.setBadgeRes(intValue);
        // getLastIndex is the size minus one, so with three items only position 2 is selected. An
        // empty items list gives -1, which no position matches.
        programItemBinding.setSelected(intValue == CollectionsKt.getLastIndex(baseListAdapter2.items));
        int ordinal = programVO2.getProcessStatusType().ordinal();
        // Ordinal 2 maps to the upcoming icon, 3 to in progress and 4 to finished; every other
        // ordinal gets the n/a icon.
        programItemBinding.setStatusCode(ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? R.drawable.ic_program_status_na : R.drawable.ic_program_status_finished : R.drawable.ic_program_status_in_progress : R.drawable.ic_program_status_upcoming);
        return Unit.INSTANCE;
    }
}
