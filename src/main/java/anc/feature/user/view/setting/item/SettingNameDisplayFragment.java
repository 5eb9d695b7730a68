/*
 * Lets the user choose whether names display first-last or last-first. onCreateView inflates a
 * RecyclerBinding. onViewCreated reads the stored NameDisplayStyle from the inherited view model's
 * repository and builds two NameDisplayState rows, marking the one that matches. It hands them to
 * a LayoutAdapter with the matching row preselected. Two view models are involved: getViewModel()
 * from SettingViewModelFragment supplies the repository, while viewModel2 is a fragment-scoped
 * SettingViewModel that is only null-checked here.
 */
package anc.feature.user.view.setting.item;

import anc.feature.user.api.data.NameDisplayStyle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.setting.listener.SettingViewModelFragment;
import app.setting.listener.NameDisplayItemBinder;
import app.setting.listener.SettingViewModel;
import app.ui.binding.RecyclerBinding;
import app.core.AppUtilsKt;
import app.settings.ui.NameDisplayState;
import app.recycler.LayoutAdapter;

import com.pelvivio.anetcheckin.R;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class SettingNameDisplayFragment extends SettingViewModelFragment {

    public RecyclerBinding binding;
    public LayoutAdapter<NameDisplayState> itemsAdapter;

    /**
     * Created lazily from this fragment's own ViewModelStore via FragmentProvider and
     * ViewModelStoreGetter, and first resolved in onViewCreated.
     */
    public final Lazy viewModel2 = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreGetter(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.user_fragment_setting_name_display, container, false);
        // i always holds the ID being looked up, so the exception below names the missing view.
        int i = R.id.display_name_options;
        RecyclerView displayNameOptions = (RecyclerView)inflate.findViewById(i);
        if (displayNameOptions != null) {
            i = R.id.fake_bar;
            TextView fakeBar = (TextView)inflate.findViewById(i);
            if (fakeBar != null) {
                ConstraintLayout constraintLayout = (((ConstraintLayout) inflate));
                this.binding = new RecyclerBinding(constraintLayout, displayNameOptions, fakeBar);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }
        // Reached only when one of the two lookups returns null; the resource name of that ID goes
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy while the fragment may live on.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Repository item ID 1 holds the stored style; a stored value of any other type throws
        // ClassCastException here.
        NameDisplayStyle nameDisplayType = (NameDisplayStyle) getViewModel().repository.getItemById(1);

        RecyclerBinding binding = (RecyclerBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "");
        AppUtilsKt.addSpacingDecoration(recyclerView, R.drawable.list_divider);

        // Position 0 is the first-last row and 1 the last-first row, matching the list order
        // below. Any value other than FirstLast, null included, selects row 1.
        int i = NameDisplayStyle.FirstLast == nameDisplayType ? 0 : 1;
        SettingViewModel viewModel = (SettingViewModel) viewModel2.getValue();
        // The style is read a second time; unlike the value above, a null here fails the parameter
        // check two lines down with an exception.
        NameDisplayStyle nameDisplayStyle = (NameDisplayStyle) getViewModel().repository.getItemById(1);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(nameDisplayStyle, "nameDisplayStyle");
        // Each state's flag is true only for the style equal to the stored one; with FirstLast
        // stored the list is (FirstLast, true), (LastFirst, false).
        List<NameDisplayState> nameDisplayStateList = CollectionsKt.listOf(new NameDisplayState(NameDisplayStyle.FirstLast, NameDisplayStyle.FirstLast == nameDisplayStyle), new NameDisplayState(NameDisplayStyle.LastFirst, NameDisplayStyle.LastFirst == nameDisplayStyle));

        // Each row is inflated from user_option_display_name and filled by NameDisplayItemBinder,
        // which is given the fragment.
        NameDisplayItemBinder bindAction = new NameDisplayItemBinder(this);
        Intrinsics.checkNotNullParameter(bindAction, "bindAction");
        itemsAdapter = new LayoutAdapter(R.layout.user_option_display_name, nameDisplayStateList, bindAction);
        // The selected position is set before the adapter reaches the RecyclerView.
        this.itemsAdapter.setSelectedPosition(i);
        recyclerView.setAdapter(this.itemsAdapter);
    }

}
