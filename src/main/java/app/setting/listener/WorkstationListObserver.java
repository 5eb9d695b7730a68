/*
 * Reacts to a resource result on the workstation screen. Each update hides the touch blocker. On
 * ERROR it builds a message from the error info and shows a dialog that cannot be cancelled, whose
 * retry button resets the selection and whose cancel button dismisses it. On any other status it
 * stores the chosen site, center and workstation in the user repository through the site view
 * model, refreshes the workstation list, and posts a menu option with code 4 to the shared menu
 * view model.
 */
package app.setting.listener;

import anc.feature.user.repository.service.resp.RespCenter;
import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.repository.service.resp.RespWorkstation;
import anc.feature.user.view.setting.item.SettingWorkstationFragment;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Resource;
import app.core.Status;
import app.error.ErrorInfo;
import app.settings.ui.MenuOption;
import app.settings.ui.SettingMenuViewModel;
import app.ui.binding.OverlayListBinding;
import anc.feature.user.view.login.site.ChooseSiteActViewModel;

import com.pelvivio.anetcheckin.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class WorkstationListObserver implements Observer<Resource<?>> {

    public final SettingWorkstationFragment fragment;

    public WorkstationListObserver(SettingWorkstationFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Resource<?> resource) {

        SettingWorkstationFragment fragment = this.fragment;

        OverlayListBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The blocker is hidden for every status before branching, and the error branch hides it
        // again.
        binding.touchBlocker.setVisibility(View.GONE);

        if (resource.status == Status.ERROR) {
            ErrorInfo error = resource.error;

            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.touchBlocker.setVisibility(View.GONE);

            String message;
            if (error != null) {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullParameter(error, "error");

                // errorRes names a format string. When a message is present, it fills the format's
                // placeholder: for example, "Failed: %s" with message "timeout" gives "Failed:
                // timeout".
                String format = context.getString(error.errorRes);
                Intrinsics.checkNotNullExpressionValue(format, "context.getString(error.errorRes)");

                if (error.message != null) {
                    // Locale.US keeps the formatting the same whatever the device locale is.
                    Locale locale = Locale.US;
                    Object[] args = {error.message};

                    message = String.format(locale, format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(locale, format, *args)");
                } else {

                    // Without a message, the format string is shown as it stands, including any
                    // placeholder text.
                    message = format;
                }
            } else {

                // A missing error falls back to the generic module-download error string.
                message = fragment.requireContext().getString(
                        R.string.user_error_download_organization_modules);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(R.string.user_error_download_organization_modules_title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.retry, new WorkstationRetryListener(fragment));
            builder.setNegativeButton(R.string.cancel, DismissDialogListener.INSTANCE);
            // Because the dialog cannot be cancelled, neither back nor an outside tap closes it;
            // the user must choose retry or cancel.
            builder.setCancelable(false);
            builder.show();
        } else {

            ChooseSiteActViewModel siteViewModel = fragment.getSiteViewModel();
            RespSite site = fragment.site;
            // Site and workstation must already be chosen, or checkNotNull throws; center is
            // passed on even when it is null.
            Intrinsics.checkNotNull(site);

            RespCenter center = fragment.center;
            RespWorkstation workstation = fragment.workstation;
            Intrinsics.checkNotNull(workstation);

            siteViewModel.getUserRepository().setLocation(site, center, workstation);

            RecyclerView.Adapter workstationAdapter = fragment.workstationAdapter;
            if (workstationAdapter == null) {
                // This throws if the adapter property was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("workstationAdapter");
                throw null;
            }
            // tell the adapter's observers that its data changed
            workstationAdapter.notifyDataSetChanged();

            // Code 4 goes to pendingOption, unlike ParentLocationClickListener, which posts to
            // selectedOption.
            int service = 4;

            MenuOption option = new MenuOption(service);
            Intrinsics.checkNotNullParameter(option, "value");

            SettingMenuViewModel menuViewModel = fragment.getViewModel();
            // getClass() here only acts as a null check and throws NullPointerException if the
            // view model is null.
            menuViewModel.getClass();
            Intrinsics.checkNotNullParameter(option, "item");

            menuViewModel.pendingOption.postValue(option);
        }
    }
}
