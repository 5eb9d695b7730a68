/*
 * Function run with a RegistrationState that submits the reason chosen in AbsentReasonDialog. It
 * reads the reason at the dialog's selectedReasonIndex and the registration_id argument, shows a
 * loading dialog and stores it on the dialog, then posts the id and the reason description as a
 * pair to the view model's absent-result trigger.
 */
package app.daycare.absent.reason;

import anc.feature.daycare.repository.service.resp.RespReason;

import android.os.Bundle;

import app.dialog.LoadingDialogFragment;
import app.daycare.checkin.sheet.RegistrationState;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitReasonAction extends Lambda implements Function1 {
    public final AbsentReasonDialog dialog;

    public SubmitReasonAction(AbsentReasonDialog absentReasonDialog) {
        // Arity 1 matches the single RegistrationState argument of invoke.
        super(1);
        this.dialog = absentReasonDialog;
    }

    @Override
    public Object invoke(Object obj) {
        RegistrationState registrationState = (RegistrationState) obj;
        Intrinsics.checkNotNullParameter(registrationState, "it");
        List<RespReason> list = registrationState.reasons;
        RespReason respReason = null;
        if (list != null) {
            // The index is not range-checked here, so an index outside the list throws, while a
            // null list leaves the reason null.
            respReason = (RespReason) list.get(this.dialog.selectedReasonIndex);
        }
        String description = respReason == null ? null : respReason.getDescription();
        if (description == null) {
            // A missing reason or description is sent as an empty string rather than null.
            description = "";
        }
        Bundle arguments = this.dialog.getArguments();
        // With no arguments bundle the id falls back to 0, and getLong also returns 0 when the key
        // is absent.
        long currentTimeMillis = arguments == null ? 0 : arguments.getLong("registration_id");
        // Show a loading dialog while the absence is being sent
        AbsentReasonDialog absentReasonDialog = this.dialog;
        LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", "");
        loadingDialog.setArguments(bundle);
        absentReasonDialog.loadingDialog = loadingDialog;
        loadingDialog.show(absentReasonDialog.getChildFragmentManager(), "loading");
        AbsentReasonViewModel absentReasonViewModel = this.dialog.viewModel;
        if (absentReasonViewModel != null) {
            absentReasonViewModel.getAbsentResultTrigger().setValue(new Pair<>(currentTimeMillis, description));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
