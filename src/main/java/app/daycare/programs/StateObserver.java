/*
 * Reacts to the program loading Resource. On success it stops the refresh indicator, refilters the
 * programs by the shared date text, installs a new adapter and updates the empty state. On error
 * it only stops the indicator, and any other status changes nothing.
 */
package app.daycare.programs;

import anc.feature.daycare.repository.service.resp.ProgramVO;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import app.core.Resource;

import java.util.List;

public final class StateObserver implements Observer<Resource> {
  public final ProgramListFragment fragment;

  @Override
  public final void onChanged(Resource result) {
    // Status ordinal 0 is success, 1 is error.
    int ordinal = result.status.ordinal();
    // Matching by ordinal ties this to the status enum's declaration order; any ordinal other than
    // 0 or 1 falls through with no effect.
    if (ordinal != 0) {
      if (ordinal == 1) {
        fragment.setRefreshing(false);
      }
    } else {
      fragment.setRefreshing(false);
      String dateText = fragment.getSharedViewModel().getDateText().getValue();
      // A null date text becomes an empty string before filtering, so filterPrograms is never
      // given null.
      List<ProgramVO> programs = fragment.filterPrograms(dateText == null ? "" : dateText);
      RecyclerView recyclerView = fragment.getRecyclerView();
      if (recyclerView != null) {
        recyclerView.setAdapter(fragment.buildProgramAdapter(programs));
      }
      // On success the empty state always uses the no-programs text, unlike the query observer,
      // which can switch to the no-matches text.
      fragment.updateEmptyState(R.string.daycare_empty_programs, programs.isEmpty());
    }
  }

  public StateObserver(ProgramListFragment fragment) {
    this.fragment = fragment;
  }
}
