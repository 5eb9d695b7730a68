/*
 * Shows the feedback settings screen: a list of log entries and a send button. onCreateView
 * inflates the layout into a PickerBinding. onViewCreated changes the JVM default time zone and
 * builds a MultiTypeAdapter that starts empty and picks a view-holder factory per item type. It
 * then attaches the adapter to the list and wires the send button. Last, it observes the view
 * model's logs LiveData for the view's lifetime through FeedbackLogsObserver and posts null to the
 * view model's trigger; the observer is registered before that post.
 */
package anc.feature.user.view.setting.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.ui.logs.CrashLogViewHolderFactory;
import app.cache.ui.logs.SizeLogViewHolderFactory;
import app.cache.ui.logs.ZipLogViewHolderFactory;
import app.setting.listener.FeedbackClickListener;
import app.setting.listener.FeedbackLogsObserver;
import app.setting.listener.SettingFeedbackViewModel;
import app.setting.listener.ListItem;
import app.ui.binding.PickerBinding;
import app.setting.listener.WorkstationItemTypeResolver;
import app.core.AppUtilsKt;
import app.restclient.Timezone;
import app.restclient.TimeZoneDefaults;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import app.recycler.MultiTypeAdapter;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class SettingFeedbackFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Resolved on the first getValue(); the store comes from this fragment through
     * FragmentProvider and ViewModelStoreGetter, so the view model is scoped to this fragment and
     * outlives view recreation.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingFeedbackViewModel.class), new ViewModelStoreGetter(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);

    public PickerBinding binding;
    /**
     * Rebuilt on every onViewCreated, replacing any adapter from an earlier view.
     */
    public MultiTypeAdapter<ListItem> logsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.user_fragment_setting_feedback, container, false);
        // i always holds the ID being looked up, so the exception below names the view that was
        // missing.
        int i = R.id.action_send;
        MaterialButton sendButton = (MaterialButton)inflate.findViewById(i);
        if (sendButton != null) {
            i = R.id.fake_bar;
            RelativeLayout fakeBar = (RelativeLayout)inflate.findViewById(i);
            if (fakeBar != null) {
                i = R.id.logs_list;
                RecyclerView logsList = (RecyclerView)inflate.findViewById(i);
                if (logsList != null) {
                    ConstraintLayout constraintLayout = (((ConstraintLayout) inflate));
                    this.binding = new PickerBinding(constraintLayout, sendButton, fakeBar, logsList);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
            }
        }
        // Reached only when one of the three lookups returns null; the resource name of the
        // missing ID goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        // Calls applyDefault on the current Timezone before the base teardown, as the counterpart
        // of the default-zone change made in onViewCreated.
        Timezone.current().applyDefault();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        Timezone.current();
        // TimeZone.setDefault changes the zone for the whole JVM process, so date handling
        // anywhere in the app uses TimeZoneDefaults.defaultZone from here on.
        TimeZone.setDefault(TimeZoneDefaults.defaultZone);

        // Maps each integer view type to the factory that builds its view holders: 1 size, 2 zip,
        // 3 crash. A LinkedHashMap keeps insertion order 2, 3, 1, and a repeated key would replace
        // the earlier factory.
        Map map = new LinkedHashMap<>();
        ZipLogViewHolderFactory zipLogFactory = new ZipLogViewHolderFactory();
        Intrinsics.checkNotNullParameter(zipLogFactory, "viewHolderFactory");
        map.put(2, zipLogFactory);
        CrashLogViewHolderFactory crashLogFactory = new CrashLogViewHolderFactory();
        Intrinsics.checkNotNullParameter(crashLogFactory, "viewHolderFactory");
        map.put(3, crashLogFactory);
        SizeLogViewHolderFactory sizeLogFactory = new SizeLogViewHolderFactory();
        Intrinsics.checkNotNullParameter(sizeLogFactory, "viewHolderFactory");
        map.put(1, sizeLogFactory);

        // The resolver supplies the integer type of each list item, which is then looked up among
        // the keys registered above.
        WorkstationItemTypeResolver itemTypeResolver = WorkstationItemTypeResolver.INSTANCE;
        Intrinsics.checkNotNullParameter(itemTypeResolver, "itemViewTypeLookup");
        // Starts with an empty list and a null item listener, so the list shows no rows until the
        // adapter is given data.
        this.logsAdapter = new MultiTypeAdapter<>(CollectionsKt.emptyList(), null, map, itemTypeResolver);

        PickerBinding binding = (PickerBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView logsList = binding.recyclerView;
        MultiTypeAdapter multiTypeAdapter = this.logsAdapter;
        // The field was assigned just above, so in this flow the branch that reports an
        // uninitialized property is not taken.
        if (multiTypeAdapter != null) {
            logsList.setAdapter(multiTypeAdapter);
            Intrinsics.checkNotNullExpressionValue(logsList, "");
            // Adds spacing between rows, drawn with the list_divider drawable.
            AppUtilsKt.addSpacingDecoration(logsList, R.drawable.list_divider);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("logsAdapter");
            throw null;
        }

        PickerBinding binding1 = (PickerBinding) this.binding;
        Intrinsics.checkNotNull(binding1);
        // Tapping send hands the event to FeedbackClickListener, which holds the fragment.
        binding1.confirmButton.setOnClickListener(new FeedbackClickListener(this));

        ((SettingFeedbackViewModel) this.viewModel.getValue()).getLogsLiveData().observe(getViewLifecycleOwner(), new FeedbackLogsObserver(this));

        ((SettingFeedbackViewModel) this.viewModel.getValue()).getTrigger().postValue(null);

    }

}
