/*
 * Observer that passes each emitted list on to the owner's programList with postValue. A null
 * owner is only detected here, on the first change, not at construction.
 */
package app.daycare.kiosk.filter;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LiveListObserver implements Observer {
    public final KioskProgramListViewModel owner;

    public LiveListObserver(KioskProgramListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object it) {
        KioskProgramListViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.programList.postValue((List)it);
    }
}
