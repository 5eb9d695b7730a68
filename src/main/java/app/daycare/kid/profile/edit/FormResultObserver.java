/*
 * Reacts to each Resource emitted for a profile submit. It first dismisses the loading dialog that
 * SubmitClickListener stored in the activity's component field. It then either shows the error in
 * a Snackbar or returns the edited form to the caller. An ERROR without ErrorInfo does nothing
 * more and leaves the screen open. Any other status sets RESULT_OK (-1), puts the current
 * profileState value under the "updated_profile" extra and finishes the activity.
 */
package app.daycare.kid.profile.edit;

import anc.feature.daycare.view.kid.profile.edit.ProfileEditActivity;

import android.content.Intent;

import app.core.Resource;
import app.core.Status;
import app.error.ErrorInfo;
import app.daycare.binding.DaycareFormBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FormResultObserver implements Observer {
    public final ProfileEditActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ProfileEditActivity profileEditActivity = this.activity;
        Resource resource = (Resource) obj;
        int i = ProfileEditActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(profileEditActivity, "this$0");
        // The field is null until a submit has shown a dialog, so the dismiss is guarded.
        DialogFragment loadingDialog = profileEditActivity.component;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (resource.status == Status.ERROR) {
            ErrorInfo errorInfo = resource.error;
            if (errorInfo != null) {
                Intrinsics.checkNotNullParameter(errorInfo, "error");
                // The error's string resource acts as a format pattern. When the error carries a
                // message, it is substituted in with Locale.US: a pattern "Failed: %s" with
                // message "timeout" gives "Failed: timeout". Without a message, the resource text
                // is shown as it is.
                String string = profileEditActivity.getString(errorInfo.errorRes);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(error.errRes)");
                String message = errorInfo.message;
                if (message != null) {
                    Locale locale = Locale.US;
                    Object[] objArr = {message};
                    String format = String.format(locale, string, Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                    string = format;
                }
                DaycareFormBinding daycareFormBinding = profileEditActivity.binding;
                if (daycareFormBinding != null) {
                    MaterialButton materialButton = daycareFormBinding.saveButton;
                    Intrinsics.checkNotNull(string);
                    // Duration 0 is Snackbar.LENGTH_SHORT, and the save button serves as the
                    // anchor view the Snackbar attaches to.
                    Snackbar.make(materialButton, string, 0).show();
                    return;
                }
                // Reached only when binding was never assigned; the call throws, so the throw
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            return;
        }
        // Every status other than ERROR is treated as success here, so the edited form, not a
        // server copy, is what the caller receives.
        profileEditActivity.setResult(-1, new Intent().putExtra("updated_profile", (ProfileForm) profileEditActivity.getViewModel().profileState.getValue()));
        profileEditActivity.finish();
    }

    public FormResultObserver(ProfileEditActivity profileEditActivity) {
        this.activity = profileEditActivity;
    }
}
