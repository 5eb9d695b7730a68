package app.daycare.kiosk.filter;

import d.v.d0;

import java.util.List;

import o.q.b.Intrinsics;

public final class LiveListObserver implements d0 {
    public final KioskProgramListViewModel owner;

    public LiveListObserver(KioskProgramListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void d(Object it) {
        KioskProgramListViewModel owner = this.owner;
        Intrinsics.e(owner, "this$0");
        owner.programList.j((List)it);
    }
}
