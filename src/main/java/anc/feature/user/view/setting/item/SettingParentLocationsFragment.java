/*
 * Shows a header and six on/off rows, one per parent location, in a RecyclerView. onCreateView
 * inflates a RecyclerHeaderBinding. onViewCreated loads localized labels, and the stored flag for
 * each label, through the fragment-scoped ServiceViewModel. It builds a MultiTypeAdapter that
 * picks a header or switch view holder per item. Finally it observes the inherited view model's
 * parentLocations LiveData through ParentLocationsObserver for the view's lifetime. Row taps go to
 * ParentLocationClickListener, which is given the fragment.
 */
package anc.feature.user.view.setting.item;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.ToggleItem;
import app.cache.ui.settings.TextHeaderViewHolderFactory;
import app.setting.listener.SettingViewModelFragment;
import app.setting.listener.ParentLocationItemTypeResolver;
import app.setting.listener.ParentLocationClickListener;
import app.setting.listener.ServiceViewModel;
import app.setting.listener.ParentLocationsObserver;
import app.cache.ui.settings.SwitchOptionViewHolderFactory;
import app.settings.ui.LabelItem;
import app.ui.binding.RecyclerHeaderBinding;
import app.core.AppUtilsKt;

import com.pelvivio.anetcheckin.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.recycler.MultiTypeAdapter;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class SettingParentLocationsFragment extends SettingViewModelFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Fragment-scoped view model, separate from the one getViewModel() returns; it supplies the
     * labels and the stored flags.
     */
    public final Lazy viewModel3 = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ServiceViewModel.class), new ViewModelStoreGetter(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);

    public RecyclerHeaderBinding binding;
    /**
     * Typed Object because it holds both LabelItem and ToggleItem entries.
     */
    public MultiTypeAdapter<Object> optionsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.user_fragment_setting_parent_locations, container, false);
        // i always holds the ID being looked up, so the exception below names the missing view.
        int i = R.id.fake_bar;
        TextView fakeBar = (TextView)inflate.findViewById(i);
        if (fakeBar != null) {
            i = R.id.parent_location_options;
            RecyclerView parentLocationOptions = (RecyclerView)inflate.findViewById(i);
            if (parentLocationOptions != null) {
                ConstraintLayout constraintLayout = (((ConstraintLayout) inflate));
                this.binding = new RecyclerHeaderBinding(constraintLayout, fakeBar, parentLocationOptions);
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

        RecyclerHeaderBinding binding = (RecyclerHeaderBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "");
        AppUtilsKt.addSpacingDecoration(recyclerView, R.drawable.list_divider);

        ServiceViewModel viewModel = ((ServiceViewModel) this.viewModel3.getValue());
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(context, "context");

        // Each label is used twice: as the row text and as the key passed to fetchValue, so the
        // lookup key is the text for the current locale.
        String string = viewModel.getResourceString(context, R.string.user_settings_label_parent_locations_title);
        String string2 = viewModel.getResourceString(context, R.string.user_settings_label_parent_location_cardio_room);
        String string3 = viewModel.getResourceString(context, R.string.user_settings_label_parent_location_group_fitness);
        String string4 = viewModel.getResourceString(context, R.string.user_settings_label_parent_location_lobby);
        String string5 = viewModel.getResourceString(context, R.string.user_settings_label_parent_location_swimming_pool);
        String string6 = viewModel.getResourceString(context, R.string.user_settings_label_parent_location_workout_area);
        String string7 = viewModel.getResourceString(context, R.string.user_settings_label_parent_location_remote);

        // fetchValue(2, label) returns an object that is cast to Boolean and unboxed; a null
        // result throws NullPointerException and a non-Boolean result throws ClassCastException.
        boolean cardioRoom = (Boolean) viewModel.fetchValue(2, string2);
        boolean groupFitness = (Boolean) viewModel.fetchValue(2, string3);
        boolean lobby = (Boolean) viewModel.fetchValue(2, string4);
        boolean swimmingPool = (Boolean) viewModel.fetchValue(2, string5);
        boolean workoutArea = (Boolean) viewModel.fetchValue(2, string6);
        boolean remote = (Boolean) viewModel.fetchValue(2, string7);

        // The order is header first, then cardio room, group fitness, lobby, swimming pool,
        // workout area and remote; each toggle pairs an icon, its label and its stored flag.
        List<Object> items = CollectionsKt.listOf(new Object[]{new LabelItem(string), new ToggleItem(R.drawable.user_ic_pl_cardio_room, string2, cardioRoom), new ToggleItem(R.drawable.user_ic_pl_group_fitness, string3, groupFitness), new ToggleItem(R.drawable.user_ic_pl_lobby, string4, lobby), new ToggleItem(R.drawable.user_ic_pl_swimming_pool, string5, swimmingPool), new ToggleItem(R.drawable.user_ic_pl_workout_area, string6, workoutArea), new ToggleItem(R.drawable.user_ic_pl_remote, string7, remote)});
        // View type 1 builds text headers and type 2 builds switch rows; the resolver below
        // supplies each item's type, which is looked up among these keys.
        Map viewHolderFactories = new LinkedHashMap<>();
        SwitchOptionViewHolderFactory switchOptionFactory = new SwitchOptionViewHolderFactory();
        Intrinsics.checkNotNullParameter(switchOptionFactory, "viewHolderFactory");
        viewHolderFactories.put(2, switchOptionFactory);
        TextHeaderViewHolderFactory textHeaderFactory = new TextHeaderViewHolderFactory();
        Intrinsics.checkNotNullParameter(textHeaderFactory, "viewHolderFactory");
        viewHolderFactories.put(1, textHeaderFactory);
        ParentLocationItemTypeResolver itemTypeResolver = ParentLocationItemTypeResolver.INSTANCE;
        Intrinsics.checkNotNullParameter(itemTypeResolver, "itemViewTypeLookup");
        // Row clicks are reported to ParentLocationClickListener, which holds the fragment.
        ParentLocationClickListener itemListener = new ParentLocationClickListener(this);
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.optionsAdapter = new MultiTypeAdapter<>(items, itemListener, viewHolderFactories, itemTypeResolver);
        recyclerView.setAdapter(this.optionsAdapter);
        // Observed with the view lifecycle owner, so updates stop after onDestroyView and a new
        // observer is added each time the view is created.
        getViewModel().parentLocations.observe(getViewLifecycleOwner(), new ParentLocationsObserver(this));
    }

}
