/*
 * Declares the data-binding class for the kiosk program setup screen. It holds final references to
 * views found in the inflated layout, plus five mutable variables: three filter view models, a
 * screen view model and the activity. Subclasses assign these variables through the abstract
 * setters. The constructor passes the component, root and observed-field count to ViewDataBinding
 * and copies a subset of the given views into fields. The static inflate method builds both the
 * view tree and the binding object.
 */
package app.daycare.binding;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.daycare.kiosk.filter.CenterFilterViewModel;
import app.daycare.kiosk.filter.FacilityFilterViewModel;
import app.daycare.kiosk.filter.FilterSelectionViewModel;
import app.daycare.kiosk.filter.KioskProgramSetupViewModel;

public abstract class KioskProgramSetupBinding extends ViewDataBinding {
  public static final int ZERO;
  static {
    ZERO = 0;
  }
  public final TextView actionText;
  public final LinearLayout dateRangeFilter;
  public final TextView errorTitle;
  public final androidx.recyclerview.widget.RecyclerView itemList;
  public final RelativeLayout errorPanel;
  public final LinearLayout listContainer;
  public final TextView messageText;
  public final TextView centerFilterText;
  public final SearchBarBinding programSearchBar;
  public final LinearLayout selectionBar;
  public final TextView dateRangeFilterText;
  public final FrameLayout backText;
  public final TextView selectedCountText;
  public final SwipeRefreshLayout refreshLayout;
  /**
   * These variables start null and stay null until the matching setter below has run.
   */
  public FilterSelectionViewModel callbacks;
  public FacilityFilterViewModel listener;
  public CenterFilterViewModel stepHandler;
  public KioskProgramSetupViewModel presenter;
  public KioskProgramSetupActivity activity;
  /**
   * Views are stored by position, not by parameter name: titleText is the Cancel action,
   * retryButton the date-range filter, hintText the center title, root the selection bar, title
   * the date-range title, content the center filter, error the selected count and recyclerView
   * the refresh layout.
   */
  public KioskProgramSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout retryButton, TextView errorTitle,
      androidx.constraintlayout.widget.ConstraintLayout includedLayout1,
      androidx.recyclerview.widget.RecyclerView itemList, RelativeLayout errorPanel,
      LinearLayout listContainer, TextView messageText, LinearLayout searchBar, TextView hintText,
      SearchBarBinding includedLayout, LinearLayout root, TextView title, FrameLayout content,
      TextView error, SwipeRefreshLayout recyclerView, Toolbar setupHeader,
      AppBarLayout setupProgress) {

    // ViewDataBinding keeps the component and root and sizes its observer table from
    // _localFieldCount, so that count has to match the number of observable fields a subclass
    // registers.
    super(_bindingComponent, _root, _localFieldCount);

    // Each field takes its view from a parameter by position. If two arguments of the same type
    // are swapped, the code still compiles but the field points at the wrong view.
    this.actionText = titleText;
    this.dateRangeFilter = retryButton;
    this.errorTitle = errorTitle;
    this.itemList = itemList;
    this.errorPanel = errorPanel;
    this.listContainer = listContainer;
    this.messageText = messageText;
    this.centerFilterText = hintText;
    // The included search bar arrives as its own binding object rather than a view, so its inner
    // views are reached through programSearchBar.
    this.programSearchBar = includedLayout;
    this.selectionBar = root;
    this.dateRangeFilterText = title;
    this.backText = content;
    this.selectedCountText = error;
    this.refreshLayout = recyclerView;
  }

  /** Inflates daycare_activity_kiosk_program_setup and binds it. */
  public static KioskProgramSetupBinding inflate(android.view.LayoutInflater inflater) {
    // No parent is passed and attachToParent is false, so the returned root is unattached and no
    // parent layout params are applied. The binding is also created with no DataBindingComponent.
    return ViewDataBinding.inflateInternal(inflater, com.pelvivio.anetcheckin.R.layout.daycare_activity_kiosk_program_setup, null, false, null);
  }

    /**
     * Each setter is left to the subclass, which decides how assigning the variable affects the
     * bound views.
     */
    public abstract void setCallbacks(FilterSelectionViewModel callbacks);
  
    public abstract void setListener(FacilityFilterViewModel listener);
  
    public abstract void setStepHandler(CenterFilterViewModel stepHandler);
  
    public abstract void setPresenter(KioskProgramSetupViewModel presenter);
  
    public abstract void setActivity(KioskProgramSetupActivity activity);
}
