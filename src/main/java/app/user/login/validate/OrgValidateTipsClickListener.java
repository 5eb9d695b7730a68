/*
 * Opens a tips dialog when clicked. It logs the click and builds a Dialog with no title and a
 * transparent window background. It then inflates the login tips layout into the dialog at full
 * size, shows it, and wires the layout's close view to an OrgValidateDialogDismissListener.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import app.logging.api.LoggerFactory;
import lib.core.logger.TimberLogger;

import com.pelvivio.anetcheckin.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateTipsClickListener implements View.OnClickListener {
    public final OrgValidateFragment fragment;

    public OrgValidateTipsClickListener(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onClick(View view) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        Objects.requireNonNull(LoggerFactory.getInstance());
        Class<OrgValidateFragment> cls = OrgValidateFragment.class;
        TimberLogger.forClass(cls).log("showTips() by click the button.");
        Context context = orgValidateFragment.getContext();
        // Without an attached context no dialog can be built, so the click is only logged.
        if (context != null) {
            Dialog dialog = new Dialog(context);
            // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before any content
            // is added.
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the inflated layout draws a background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            Context inflateContext = orgValidateFragment.getContext();
            View inflate = View.inflate(inflateContext, R.layout.user_login_tips_view, null);
            View findViewById = inflate.findViewById(R.id.login_tips_close);
            // -1 is MATCH_PARENT for both width and height.
            dialog.addContentView(inflate, new RelativeLayout.LayoutParams(-1, -1));
            dialog.show();
            findViewById.setOnClickListener(new OrgValidateDialogDismissListener(dialog));
        }
    }
}
