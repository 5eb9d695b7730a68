/*
 * Declares the data-binding contract for the kiosk program list screen. It names one bindable view
 * model and references to a button, empty and error texts, a content layout, a progress bar, a
 * list and a swipe-to-refresh container. The constructor passes the binding component, the root
 * and the observed-field count to ViewDataBinding and stores the views it receives. An
 * implementation supplies setViewModel and the rebinding, and the static inflate method creates
 * the layout and its binding in one call.
 */
package app.daycare.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.daycare.kiosk.filter.KioskProgramListViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * Holds the last view model given to setViewModel.
     */
    public KioskProgramListViewModel mViewModel;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView errorText;

    static {
        NONE = 0;
    }

    public ListScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatButton retryButton, @NonNull AppCompatButton closeButton, @NonNull TextView emptyText, @NonNull RelativeLayout contentLayout, @NonNull TextView errorText, @NonNull TextView logoutButton, @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView itemList, @NonNull TextView screenTitle, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = closeButton;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.errorText = userName;
    }

    public abstract void setViewModel(KioskProgramListViewModel viewModel);

    /** Inflates daycare_activity_kiosk_program_list and binds it. */
    public static ListScreenBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root unattached, so the caller must
        // add getRoot() to a window or parent. The last null means no binding component is
        // supplied.
        return ViewDataBinding.inflateInternal(inflater, com.pelvivio.anetcheckin.R.layout.daycare_activity_kiosk_program_list, null, false, null);
    }
}
