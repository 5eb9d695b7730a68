/*
 * Picks one ProgramRegistration from a list and hands it back through the shared Ref.ObjectRef
 * rather than as a return value. invoke always returns Unit, so the caller reads $selected
 * afterwards.
 */
package app.daycare.repository;

import anc.feature.daycare.api.data.ProgramRegistration;

import lib.core.logger.TimberLogger;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;
import java.util.List;

/**
 * Stores in $selected the first registration whose selected flag is set. If none is flagged, it
 * stores the list's first. An empty list stores null.
 */
public final class SelectedRegistrationLambda extends Lambda implements Function1 {
    /**
     * Shared with the creator, which reads element after invoking. Each invoke overwrites it.
     */
    public final Ref.ObjectRef<ProgramRegistration> $selected;

    public SelectedRegistrationLambda(Ref.ObjectRef<ProgramRegistration> selected) {
        super(1);
        this.$selected = selected;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        ProgramRegistration programRegistration;
        // A non-List argument throws ClassCastException here.
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "list");
        Ref.ObjectRef<ProgramRegistration> selected = this.$selected;
        // The double negation is just isEmpty. The empty case logs and stores null.
        if (!(!list.isEmpty())) {
            TimberLogger.forClass(KidCheckInRepositoryImpl.class).log("loadRegistration()NullRegistrationListException");
            programRegistration = null;
        } else {
            Iterator iterator = list.iterator();
            // first registration marked as selected, if any
            do {
                // This is cleared before each step, so running off the end leaves null and
                // triggers the first-element fallback. Flags false, true, true pick the second
                // entry; flags false, false pick the first.
                programRegistration = null;
                if (!iterator.hasNext()) {
                    break;
                }
                programRegistration = (ProgramRegistration) iterator.next();
            } while (!programRegistration.getSelected());
            if (programRegistration == null) {
                programRegistration = (ProgramRegistration) CollectionsKt.first(list);
            }
        }
        selected.element = programRegistration;
        return Unit.INSTANCE;
    }
}
