/*
 * Lets a kiosk operator pick programs, filtered by center, facility, date range and search text,
 * and sends the chosen ids to the kiosk config screen. Four view models are created lazily from
 * the activity's store; the constructor builds their lazies, and onCreate wires the selection
 * callbacks, LiveData observers, search bar, scroll listener and adapter, then posts the first
 * program request. requestPrograms pushes the date range key and facility ids into the program
 * view model, whose filteredPrograms is observed by ProgramListUpdater. Selection is held both in
 * the view model's selectedPrograms set and in each list item's checked flag, which the select-all
 * handler keeps in step.
 */
package anc.feature.daycare.view.kiosk;

import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram;
import anc.foundation.resources.widget.view.InputView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelLazy;

import app.daycare.binding.KioskProgramCardBinding;
import app.daycare.binding.KioskProgramSetupBinding;
import app.daycare.kiosk.ui.FacilityProgramListObserver;
import app.daycare.kiosk.ui.ProgramFilterHandler;
import app.daycare.kiosk.ui.ProgramListRefreshHandler;
import app.daycare.kiosk.ui.ProgramListUpdater;
import app.daycare.kiosk.ui.ProgramSetupItemBinder;
import app.daycare.kiosk.ui.ProgramSetupObserver;
import app.daycare.kiosk.ui.ProgramSetupScrollListener;
import app.daycare.kiosk.filter.CenterFilterViewModel;
import app.daycare.kiosk.filter.FacilityFilterViewModel;
import app.daycare.kiosk.filter.FilterItemIdMapper;
import app.daycare.kiosk.filter.FilterSelectionViewModel;
import app.daycare.kiosk.filter.KioskProgramSetupViewModel;
import app.kiosk.filter.CheckableItem;
import app.kiosk.filter.model.FilterItem;
import app.core.AppUtilsKt;
import app.resource.viewmodel.ResourceActivity;
import app.ui.list.BindingAdapter;
import app.ui.search.SearchBarController;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.KioskSetupCallback;

public final class KioskProgramSetupActivity extends ResourceActivity {
  public static final int DEFAULT_FLAGS = 0;
  public final Lazy programViewModel$delegate;
  public final Lazy centerViewModel$delegate;
  public final Lazy facilityViewModel$delegate;
  public final Lazy dateRangeViewModel$delegate;
  public boolean selectAllState;
  public KioskProgramSetupBinding binding;
  /**
   * Assigned in onCreate with an empty list; the binder and observers fill it from there.
   */
  public BindingAdapter<CheckableItem<RespKioskProgram>, KioskProgramCardBinding> listAdapter;

  /**
   * Each of the four view models is created lazily on first access. Its store and factory
   * providers get the same kind index, 0 to 3. Only the first three lazies are added to
   * pendingResources.
   */
  public KioskProgramSetupActivity() {
    ViewModelFactoryProvider programFactory = new ViewModelFactoryProvider(0, this);
    // ViewModelLazy takes a Kotlin class, so the Java class is converted before the lazy is built.
    ViewModelLazy programLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KioskProgramSetupViewModel.class),
        new ViewModelStoreProvider(0, this), programFactory);
    this.pendingResources.add(programLazy);
    this.programViewModel$delegate = programLazy;
    ViewModelFactoryProvider centerFactory = new ViewModelFactoryProvider(1, this);
    ViewModelLazy centerLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CenterFilterViewModel.class),
        new ViewModelStoreProvider(1, this), centerFactory);
    this.pendingResources.add(centerLazy);
    this.centerViewModel$delegate = centerLazy;
    ViewModelFactoryProvider facilityFactory = new ViewModelFactoryProvider(2, this);
    ViewModelLazy facilityLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FacilityFilterViewModel.class),
        new ViewModelStoreProvider(2, this), facilityFactory);
    this.pendingResources.add(facilityLazy);
    this.facilityViewModel$delegate = facilityLazy;
    ViewModelFactoryProvider dateRangeFactory = new ViewModelFactoryProvider(3, this);
    this.dateRangeViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FilterSelectionViewModel.class),
        new ViewModelStoreProvider(3, this), dateRangeFactory);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    KioskProgramSetupBinding binding = KioskProgramSetupBinding
        .inflate(this.getLayoutInflater());
    this.binding = binding;
    this.setContentView(binding.getRoot());
    // A facility selection change gets its own refresh handler, while center and date range
    // changes share KioskSetupCallback, told apart by index 0 and 1.
    this.getFacilityViewModel().onSelectionChanged = new ProgramListRefreshHandler(this);
    this.getCenterViewModel().onSelectionChanged = new KioskSetupCallback(0, this);
    this.getDateRangeViewModel().onSelectionChanged = new KioskSetupCallback(1, this);
    // Observers are bound to this activity's lifecycle, so they stop receiving values once it is
    // destroyed.
    this.getCenterViewModel().loadCenter.observe(this, new ProgramSetupObserver(this));
    this.getFacilityViewModel().loadFacilityList.observe(this, new FacilityProgramListObserver(this));
    this.binding.programSearchBar.queryEditText.setHint(this.getString(R.string.daycare_search_programs));

    ConstraintLayout searchBarRoot = this.binding.programSearchBar.root;
    InputView queryEditText = this.binding.programSearchBar.queryEditText;
    FrameLayout searchCancelView = this.binding.programSearchBar.searchCancelView;
    MaterialButton searchCancelBtn = this.binding.programSearchBar.searchCancelButton;
    ProgramFilterHandler queryChangeBehavior = new ProgramFilterHandler(this);
    // The controller is not kept in a field; query changes reach ProgramFilterHandler, and no
    // other callbacks are given.
    new SearchBarController(searchBarRoot, queryEditText, null, searchCancelBtn, searchCancelView,
        null, null, queryChangeBehavior, null, false, null);

    this.binding.itemList.addOnScrollListener(new ProgramSetupScrollListener(this));
    this.listAdapter = new BindingAdapter(this, EmptyList.INSTANCE,
        R.layout.daycare_kiosk_setup_program_list_item, new ProgramSetupItemBinder(this));
    // Registered after listAdapter is assigned, so updates from the observer find an adapter.
    this.getProgramViewModel().filteredPrograms.observe(this, new ProgramListUpdater(this));
    // The four view models and the activity become binding variables; setLifecycleOwner lets bound
    // LiveData refresh the views.
    this.binding.setPresenter(this.getProgramViewModel());
    this.binding.setStepHandler(this.getCenterViewModel());
    this.binding.setListener(this.getFacilityViewModel());
    this.binding.setCallbacks(this.getDateRangeViewModel());
    this.binding.setActivity(this);
    this.binding.setLifecycleOwner(this);
    // Posted, so the first request runs after onCreate returns and the layout has been queued,
    // with every view model already created.
    this.binding.refreshLayout.post(this::requestPrograms);
  }

  // Requests the programs for the selected date range and facilities (no ids for all facilities)
  public final void requestPrograms() {
    KioskProgramSetupViewModel programViewModel = this.getProgramViewModel();
    List<FilterItem> facilities = this.getFacilityViewModel().selectedFilter();
    // Facility ids are joined with "," and no prefix, suffix or limit; a null selection gives an
    // empty string, and if the mapper yields 3 and 7 the string is "3,7".
    KioskProgramSetupViewModel.ProgramReqParam reqParam = new KioskProgramSetupViewModel.ProgramReqParam(
        this.getDateRangeViewModel().selectedItem.getKey(),
        CollectionsKt.joinToString(facilities != null ? facilities : CollectionsKt.emptyList(), ",", "", "", -1, "...",
            FilterItemIdMapper.INSTANCE));
    // postValue delivers on the main thread later; two posts before delivery keep only the last.
    programViewModel.requestParams.postValue(reqParam);
  }

  public final void onCenterFilterClicked(View view) {
    this.getCenterViewModel().loadTrigger.postValue(null);
  }

  public final void onFacilityFilterClicked(View view) {
    // The facility list is loaded for whichever center is currently selected.
    this.getFacilityViewModel().facilityIdInput.postValue(this.getCenterViewModel().currentItem()
        .getId());
  }

  public final void onDateRangeFilterClicked(View view) {
    AppUtilsKt.showSelectionDialog(this,
        this.getDateRangeViewModel(),
        (List) this.getDateRangeViewModel().items.getValue());
  }

  public final void onNextBtnClicked(View view) {
    Iterable<RespKioskProgram> selectedPrograms = this.getProgramViewModel().selectedPrograms;
    // Capacity follows the set's size, falling back to 10 only for non-collection iterables.
    ArrayList<Long> programIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedPrograms, 10));
    for (RespKioskProgram program : selectedPrograms) {
      programIdList.add(Long.valueOf(program.getId()));
    }

    int size = programIdList.size();
    long[] programIdArray = new long[size];
    Iterator<Long> iterator = programIdList.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      programIdArray[index] = iterator.next().longValue();
      index++;
    }

    // Comma-separated list of the selected program ids
    StringBuilder builder = new StringBuilder();
    builder.append("");
    int count = 0;
    for (int i = 0; i < size; i++) {
      long programId = programIdArray[i];
      // Ids are separated by ", " (comma and space), unlike the "," used for facilities; ids 12
      // and 40 give "12, 40", in the set's iteration order.
      if (++count > 1) {
        builder.append(", ");
      }
      builder.append(String.valueOf(programId));
    }
    builder.append("");
    String programIds = builder.toString();

    // With nothing selected the string is empty, so no navigation happens.
    if (!StringsKt.isBlank(programIds)) {
      // The ids travel as one string under PARAM_PROGRAM_ID_LIST; KioskConfigActivity passes all
      // extras on to the scanner.
      Bundle bundle = BundleKt.bundleOf(new Pair<>("PARAM_PROGRAM_ID_LIST", programIds));
      Intent intent = new Intent(this, KioskConfigActivity.class);
      intent.putExtras(bundle);
      this.startActivity(intent);
    }
  }

  public final void onSelectUnSelectAllClicked(View view) {
    // Does nothing while getListAdapter().getItemCount() returns 0.
    if (this.getListAdapter().getItemCount() == 0) {
      return;
    }
    KioskProgramSetupViewModel programViewModel = this.getProgramViewModel();
    List<CheckableItem<RespKioskProgram>> items =
        (List<CheckableItem<RespKioskProgram>>) programViewModel.filteredPrograms.getValue();
    if (items != null) {
      Boolean allSelected = programViewModel.allSelected.getValue();
      // Toggles from the current state; a null allSelected counts as false, so the first press
      // selects all.
      boolean selectAll = !(allSelected == null ? Boolean.FALSE : allSelected);
      // Only items in the current filtered list change, so programs hidden by search or filters
      // keep their checked state.
      for (CheckableItem<RespKioskProgram> item : items) {
        item.checked = selectAll;
      }

      Set<RespKioskProgram> selectedPrograms = programViewModel.selectedPrograms;
      ArrayList<RespKioskProgram> programs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      Iterator<CheckableItem<RespKioskProgram>> iterator = items.iterator();
      if (selectAll) {
        while (iterator.hasNext()) {
          programs.add((RespKioskProgram) iterator.next().data);
        }
        // Selections outside the filtered list stay in the set; only the visible programs are
        // added or removed.
        selectedPrograms.addAll(programs);
      } else {
        while (iterator.hasNext()) {
          programs.add((RespKioskProgram) iterator.next().data);
        }
        selectedPrograms.removeAll(programs);
      }

      // Told the new state so it can recount against the changed set.
      programViewModel.updateCounts(selectAll);
    }

    // Rebinds every row so checkboxes redraw, even when the filtered list was null.
    this.getListAdapter().notifyDataSetChanged();
  }

  public final KioskProgramSetupViewModel getProgramViewModel() {
    // The first call creates the view model through its store and factory providers; later calls
    // return the same instance.
    return (KioskProgramSetupViewModel) this.programViewModel$delegate.getValue();
  }

  public final CenterFilterViewModel getCenterViewModel() {
    return (CenterFilterViewModel) this.centerViewModel$delegate.getValue();
  }

  public final FacilityFilterViewModel getFacilityViewModel() {
    return (FacilityFilterViewModel) this.facilityViewModel$delegate.getValue();
  }

  public final FilterSelectionViewModel getDateRangeViewModel() {
    return (FilterSelectionViewModel) this.dateRangeViewModel$delegate.getValue();
  }

  public final BindingAdapter<CheckableItem<RespKioskProgram>, KioskProgramCardBinding> getListAdapter() {
    return this.listAdapter;
  }
}
