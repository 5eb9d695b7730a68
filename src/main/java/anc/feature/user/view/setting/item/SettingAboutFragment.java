/*
 * Builds the About settings screen. onCreateView inflates the layout, looks up seven child views
 * and packs them with the root into a DetailBinding kept in a field. onViewCreated then uses that
 * binding to attach a TermsClickListener and to fill in a formatted version line. The binding
 * exists only between onCreateView and onDestroyView, and the fragment lifecycle calls
 * onViewCreated inside that window.
 */
package anc.feature.user.view.setting.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.setting.listener.TermsClickListener;
import app.ui.binding.DetailBinding;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SettingAboutFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null outside the view's lifetime; each read in onViewCreated is followed by a non-null check
     * that throws rather than going on with a null binding.
     */
    public DetailBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.user_fragment_setting_about, container, false);
        // i always holds the ID of the view currently being looked up, so when a lookup returns
        // null the exception below names exactly that ID.
        int i = R.id.app_copyright;
        TextView appCopyright = (TextView)inflate.findViewById(i);
        if (appCopyright != null) {
            i = R.id.app_icon;
            ImageView appIcon = (ImageView)inflate.findViewById(i);
            if (appIcon != null) {
                i = R.id.app_name;
                TextView appName = (TextView)inflate.findViewById(i);
                if (appName != null) {
                    i = R.id.app_version;
                    TextView appVersion = (TextView)inflate.findViewById(i);
                    if (appVersion != null) {
                        i = R.id.center_guideline;
                        View centerGuideline = inflate.findViewById(i);
                        if (centerGuideline != null) {
                            i = R.id.fake_bar;
                            TextView fakeBar = (TextView)inflate.findViewById(i);
                            if (fakeBar != null) {
                                i = R.id.term_of_use;
                                MaterialButton termOfUse = (MaterialButton)inflate.findViewById(i);
                                if (termOfUse != null) {
                                    // The layout root is expected to be a ConstraintLayout; any
                                    // other root type fails this cast with a ClassCastException.
                                    ConstraintLayout constraintLayout = (((ConstraintLayout) inflate));
                                    this.binding = new DetailBinding(constraintLayout, appCopyright, appIcon, appName, appVersion, centerGuideline, fakeBar, termOfUse);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returns null; getResourceName turns the
        // numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be garbage-collected while the
        // fragment instance itself may stay alive.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        DetailBinding binding = (DetailBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        // The listener is given the fragment itself, so it can act on it when the button is
        // tapped.
        binding.actionButton.setOnClickListener(new TermsClickListener(this));

        DetailBinding binding1 = (DetailBinding) this.binding;
        Intrinsics.checkNotNull(binding1);

        // The label resource is a format pattern; a pattern such as "Version %s" with the single
        // argument "1.2.0" gives "Version 1.2.0", and a pattern with no placeholder ignores the
        // argument.
        String string = getString(R.string.user_settings_label_about_version);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.user_settings_label_about_version)");
        String format = String.format(string, Arrays.copyOf(new Object[] { "1.2.0" }, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        binding1.titleText.setText(format);
    }

}
