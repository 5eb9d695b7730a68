/*
 * Reacts to each Resource of program data by always stopping the refresh spinner and re-enabling
 * controls, and then branching on the status ordinal. For ordinal 0 with data, it shows the
 * summary, rebuilds the filter buttons according to whether the program date is past, and
 * refreshes the kid list and empty state. For ordinal 0 without data, it shows a long "data is
 * null" toast through the shared ToastManager. Both ordinal 0 paths end by making the tags header
 * visible.
 */
package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;
import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivityViewModel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.core.Resource;
import app.daycare.binding.ProgramDetailBinding;
import app.daycare.repository.KidStatusFilter;
import app.daycare.repository.ProgramData;
import app.daycare.repository.ProgramSummary;
import app.restclient.DateCategory;
import app.restclient.Timezone;
import app.ui.ToastManager;
import daycare.ui.filter.FilterButtonItem;

import com.pelvivio.anetcheckin.R;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.helpers.ServiceLocator;

/**
 * Observes the summary data and updates the UI accordingly.
 *
 * @property activity the [ProgramDetailActivity] instance
 */
public final class SummaryObserver implements Observer {

  public final ProgramDetailActivity activity;

  public SummaryObserver(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    ProgramDetailActivity activity = this.activity;
    Resource resource = (Resource) obj;
    int requestCode = ProgramDetailActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    // Every result, error or not, first stops the spinner and calls setControlsEnabled(true), so a
    // refresh never stays spinning.
    ProgramDetailBinding binding = activity.binding;
    if (binding != null) {
      binding.refreshLayout.setRefreshing(false);
      activity.setControlsEnabled(true);

      // status is reused as a plain flag. It first matches ordinal 1 for the error case, then
      // becomes 0 when data is missing or the program date is not past, and is set back to 1 once
      // the kid list is updated.
      int status = 1;
      int i = resource.status.ordinal();
      // Only ordinal 0 goes on to the code below. Ordinal 1 reports resource.error, and every
      // other ordinal returns after only the spinner and control reset.
      if (i != 0) {
        if (i == status) {
          activity.showError(resource.error);
        }
        return;
      }

      ProgramData data = (ProgramData) resource.data;
      if (data == null) {
        status = 0;
      }
      if (status != 0) {
        activity.showSummary(data.summary);

        KidStatusFilter KidStatusFilterTotal = KidStatusFilter.TOTAL;
        KidStatusFilter KidStatusFilterNotCheckedIn = KidStatusFilter.NOT_CHECKED_IN;
        KidStatusFilter KidStatusFilterCheckedIn = KidStatusFilter.CHECKED_IN;
        KidStatusFilter KidStatusFilterCheckedOut = KidStatusFilter.CHECKED_OUT;
        KidStatusFilter KidStatusFilterAttended = KidStatusFilter.ATTENDED;
        KidStatusFilter KidStatusFilterAbsent = KidStatusFilter.ABSENT;

        List listOf;
        ProgramSummary summary = data.summary;
        Objects.requireNonNull(summary);
        DateCategory State = DateCategory.PAST_DATE;
        Timezone timezone = Timezone.current();

        // The program date is read as a yyyy-MM-dd string and parsed in the current Timezone. A
        // parse that returns null leaves the category null, which is handled like a non-past date.
        String dateString = summary.rawData.getDatetimeRange().getDate();
        Intrinsics.checkNotNullParameter(dateString, "dateString");

        Date date = timezone.parse(dateString, "yyyy-MM-dd");
        // Classify the program date as today, a future date or a past date
        DateCategory dateCategory;
        if (date == null) {
          dateCategory = null;
        } else {
          Date now = new Date();
          // Today is found by comparing the raw string with now formatted in the same pattern and
          // zone, so the current day counts as TODAY even though its parsed midnight lies before
          // now. For example, at 15:00 that day's string gives TODAY, the next day's gives
          // FUTURE_DATE and the previous day's gives PAST_DATE.
          if (Intrinsics.areEqual(dateString, timezone.format(now, "yyyy-MM-dd"))) {
            dateCategory = DateCategory.TODAY;
          } else if (date.after(now)) {
            dateCategory = DateCategory.FUTURE_DATE;
          } else {
            dateCategory = State;
          }
        }
        // Only PAST_DATE keeps status at 1. TODAY, FUTURE_DATE and an unparsable date all lead to
        // the second button list.
        if (dateCategory == null || dateCategory != State) {
          status = 0;
        }
        if (status != 0) {
          // For a past program the bar shows four buttons, offering Attended in place of
          // Checked-in and Checked-out. The number after each label is the same in both lists, so
          // a given button keeps its id whichever list is shown.
          listOf = CollectionsKt.listOf(
              new FilterButtonItem(R.drawable.daycare_tb_total, ServiceLocator.formatLabel(data, KidStatusFilterTotal, "Total "), 0),
              new FilterButtonItem(R.drawable.daycare_tb_not_checkin, ServiceLocator.formatLabel(data, KidStatusFilterNotCheckedIn, "Not Checked-in "), 1),
              new FilterButtonItem(R.drawable.daycare_tb_attended, ServiceLocator.formatLabel(data, KidStatusFilterAttended, "Attended "), 4),
              new FilterButtonItem(R.drawable.daycare_tb_absent, ServiceLocator.formatLabel(data, KidStatusFilterAbsent, "Absent "), 5)
          );
        } else {
          // Today, a future date or an unparsable date gives five buttons, Total, Not Checked-in,
          // Checked-in, Checked-out and Absent, without Attended.
          listOf = CollectionsKt.listOf(
              new FilterButtonItem(R.drawable.daycare_tb_total, ServiceLocator.formatLabel(data, KidStatusFilterTotal, "Total "), 0),
              new FilterButtonItem(R.drawable.daycare_tb_not_checkin, ServiceLocator.formatLabel(data, KidStatusFilterNotCheckedIn, "Not Checked-in "), 1),
              new FilterButtonItem(R.drawable.daycare_tb_checked_in, ServiceLocator.formatLabel(data, KidStatusFilterCheckedIn, "Checked-in "), 2),
              new FilterButtonItem(R.drawable.daycare_tb_checked_out, ServiceLocator.formatLabel(data, KidStatusFilterCheckedOut, "Checked-out "), 3),
              new FilterButtonItem(R.drawable.daycare_tb_absent, ServiceLocator.formatLabel(data, KidStatusFilterAbsent, "Absent "), 5)
          );
        }

        ProgramDetailBinding filterBinding;
        if ((filterBinding = activity.binding) != null) {
          // requestLayout after binding the new items asks the bar to be measured and laid out
          // again, since the button count can change between four and five.
          filterBinding.filterButtons.bindTabItems(listOf);
          ProgramDetailBinding listBinding;
          if ((listBinding = activity.binding) != null) {
            listBinding.filterButtons.requestLayout();
            ProgramDetailActivityViewModel viewModel;
            if ((viewModel = activity.viewModel) != null) {
              // The kids shown follow the filter currently held by the view model, while the empty
              // state is taken from the whole unfiltered kids list.
              List kids = data.getKids(viewModel.getFilter());
              activity.setKids(kids);
              activity.setEmptyState(data.kids.isEmpty());
              status = 1;
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
              throw null;
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          if (status == 0) {
            Context context = activity;
            Intrinsics.checkNotNullParameter(context, "context");
            String message = "data is null";
            Intrinsics.checkNotNullParameter(message, "message");

            ToastManager tm = ToastManager.instance;
            if (!tm.suppressed) {
              Toast toast = Toast.makeText(context, (CharSequence) message, Toast.LENGTH_LONG);
              Intrinsics.checkNotNullExpressionValue(toast, "toast");

              WeakReference<Toast> lastToast = tm.lastToast;
              if (lastToast != null) {
                Toast previous = lastToast.get();
                if (previous != null) {
                  previous.cancel();
                }
              }
              if (tm.suppressed) {
                tm.showSessionTimeout();
              } else {
                tm.lastToast = new WeakReference<Toast>(toast);
                toast.show();
              }
            }
          }
          ProgramDetailBinding summaryBinding;
          if ((summaryBinding = activity.binding) != null) {
            summaryBinding.tagsHeader.setVisibility(View.VISIBLE);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      } else {
        // Data that is null with ordinal 0 skips the summary and buttons, so the previous buttons
        // and kid list stay in place, and the problem is reported only by a toast.
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        String message = "data is null";
        Intrinsics.checkNotNullParameter(message, "message");

        // Unless suppressed is true, ToastManager first cancels the toast it last stored, then
        // stores and shows the new one. The WeakReference lets a finished toast be
        // garbage-collected.
        ToastManager tm = ToastManager.instance;
        if (!tm.suppressed) {
          Toast toast = Toast.makeText(context, (CharSequence) message, Toast.LENGTH_LONG);
          Intrinsics.checkNotNullExpressionValue(toast, "toast");

          WeakReference<Toast> lastToast = tm.lastToast;
          if (lastToast != null) {
            Toast previous = lastToast.get();
            if (previous != null) {
              previous.cancel();
            }
          }
          if (tm.suppressed) {
            tm.showSessionTimeout();
          } else {
            tm.lastToast = new WeakReference<Toast>(toast);
            toast.show();
          }
        }
        ProgramDetailBinding summaryBinding2;
        if ((summaryBinding2 = activity.binding) != null) {
          summaryBinding2.tagsHeader.setVisibility(View.VISIBLE);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }
}
