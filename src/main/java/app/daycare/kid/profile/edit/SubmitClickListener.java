/*
 * On tap of the save control, hides the keyboard and picks one of three outcomes for the form held
 * by the view model. If profileState is null or equal to profileDraft, it closes the activity with
 * result 0. If any phone or zip validator rejects the input, it only logs and leaves the screen
 * open. Otherwise it posts profileId to kidIdInput and shows a loading dialog. The dialog's handle
 * goes into the activity's component field for FormResultObserver to dismiss.
 */
package app.daycare.kid.profile.edit;

import anc.feature.daycare.view.kid.profile.edit.ProfileEditActivity;

import android.util.Log;
import android.view.View;

import app.daycare.binding.DaycareFormBinding;
import app.dialog.LoadingDialogFragment;
import app.forms.input.MinLengthValidator;
import app.forms.input.Validator;

import com.pelvivio.anetcheckin.R;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final ProfileEditActivity activity;
    public final long profileId;

    @Override
    public final void onClick(View view) {
        ProfileEditActivity profileEditActivity = this.activity;
        long profileId = this.profileId;
        int i = ProfileEditActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(profileEditActivity, "this$0");
        DaycareFormBinding daycareFormBinding = profileEditActivity.binding;
        if (daycareFormBinding != null) {
            daycareFormBinding.rootLayout.clearFocusAndHideKeyboard();
            ProfileEditViewModel viewModel = profileEditActivity.getViewModel();
            // 1 = nothing changed, 2 = validation errors, 3 = submitted
            int submitState;
            ProfileForm form = viewModel.profileState.getValue();
            if (form != null) {
                ProfileForm profileDraft = viewModel.profileDraft;
                // An unset draft throws instead of letting every form count as changed.
                if (profileDraft == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                    throw null;
                }
                // ProfileForm.equals covers only the data fields, so editing a field and then
                // restoring its old value counts as unchanged and skips the submit.
                if (!Intrinsics.areEqual(form, profileDraft)) {
                    // Gathers every failing validator; the code below checks only whether any
                    // failed.
                    ArrayList arrayList = new ArrayList();
                    // An empty phone number skips the check, so a blank phone is accepted, while a
                    // filled one such as "12345" must satisfy the length-10 rule.
                    if (form.phoneNumber.length() > 0) {
                        for (MinLengthValidator minLengthValidator : form.phoneValidators) {
                            if (!minLengthValidator.isValid(form.phoneNumber)) {
                                arrayList.add(minLengthValidator);
                            }
                        }
                    }
                    if (form.addressZip.length() > 0) {
                        // Validators are chosen by country code, not by country name; a code with
                        // no entry yields null, and the zip is then accepted unchecked.
                        Collection<Validator> collection = form.zipValidatorsByCountry.get(form.addressCountryCode);
                        if (collection != null) {
                            for (Validator validator : collection) {
                                if (!validator.isValid(form.addressZip)) {
                                    arrayList.add(validator);
                                }
                            }
                        }
                    }
                    if (arrayList.isEmpty()) {
                        Log.d("Casey", Intrinsics.stringPlus("Form submit ", viewModel.profileState.getValue()));
                        // Posting the id is the only submit step taken here; the outcome arrives
                        // later through the observed Resource, not as a return value.
                        viewModel.kidIdInput.postValue(profileId);
                        submitState = 3;
                    } else {
                        // Failures reach only the log; nothing on screen marks the invalid fields
                        // in this handler.
                        Log.e("Casey", Intrinsics.stringPlus("Form submit ", viewModel.profileState.getValue()) + " has errors.");
                        submitState = 2;
                    }
                } else {
                    Log.d("Casey", "Form hasn't changed, skip submit.");
                    submitState = 1;
                }
            } else {
                Log.d("Casey", "Form hasn't changed, skip submit.");
                submitState = 1;
            }
            // Result 0 tells the caller nothing was updated, the same result the cancel control
            // gives.
            if (1 == submitState) {
                profileEditActivity.setResult(0);
                profileEditActivity.finish();
            } else if (3 == submitState) {
                String string = profileEditActivity.getString(R.string.daycare_profile_loading_submit);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.daycare_profile_loading_submit)");
                DialogFragment loadingDialog = LoadingDialogFragment.newInstance(string);
                // Kept in component so FormResultObserver can reach this dialog when the result
                // arrives.
                profileEditActivity.component = loadingDialog;
                loadingDialog.show(profileEditActivity.getSupportFragmentManager(), "loading");
            }
        } else {
            // Reached only when binding was never assigned; the call throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public SubmitClickListener(ProfileEditActivity profileEditActivity, long profileId) {
        this.activity = profileEditActivity;
        this.profileId = profileId;
    }
}
