/*
 * Coroutine body that fills KioskCheckInActivity's registration list. It wraps each registration
 * in a CheckableItem, gives the items to the activity's adapter, and marks the first registration
 * as selected in the view model. create builds a new instance with the same activity and
 * registrations for each continuation, and invoke starts that instance by calling invokeSuspend
 * with Unit. invokeSuspend does all of the work without suspending, and it requires a non-empty
 * registrations list.
 */
package app.daycare.kiosk.ui;

import kotlin.ResultKt;

import anc.feature.daycare.api.data.ProgramRegistration;
import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

import app.ui.list.BaseListAdapter;
import app.kiosk.filter.CheckableItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: KioskCheckInActivity.kt */
@DebugMetadata(c = "anc.feature.daycare.view.kiosk.KioskCheckInActivity$setup$2", f = "KioskCheckInActivity.kt", l = {}, m = "invokeSuspend")
public final class CheckInSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KioskCheckInActivity this$0;
    // Registrations in display order; the item at index 0 is the one preselected.
    public final List<ProgramRegistration> $registrations;

    public CheckInSetupCoroutine(KioskCheckInActivity kioskCheckInActivity, List<ProgramRegistration> registrations, Continuation continuation) {
        super(2, continuation);
        this.this$0 = kioskCheckInActivity;
        this.$registrations = registrations;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, so the activity and the list are shared but the
        // continuation is not.
        return (Continuation<Unit>) (Continuation) new CheckInSetupCoroutine(this.this$0, this.$registrations, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CheckInSetupCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KioskCheckInActivity kioskCheckInActivity = this.this$0;
        List<ProgramRegistration> registrations = this.$registrations;

        // Rethrows if the coroutine was resumed with a failure, before any UI work is done.
        ResultKt.throwOnFailure(obj);
        BaseListAdapter adapter = kioskCheckInActivity.adapter;
        // Presized to the registration count when registrations is a collection.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(registrations, 10));
        int index = 0;
        for (ProgramRegistration registration : registrations) {
            // Throws if the int index has wrapped negative past Integer.MAX_VALUE items, rather
            // than flagging the wrong item.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // only the first registration starts out checked
            list.add(new CheckableItem<>(registration, index == 0));
            index++;
        }
        adapter.setItems(list);
        // Keeps the view model in step with the item checked in the loop. On an empty list the
        // loop adds nothing and get(0) throws IndexOutOfBoundsException.
        kioskCheckInActivity.getViewModel().setRegistrationSelected(true, registrations.get(0).getRegistrationId());

        return Unit.INSTANCE;
    }
}
