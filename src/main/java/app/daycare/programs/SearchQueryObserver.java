/*
 * Applies a new search query to the program list. It filters the programs, swaps in a freshly
 * built adapter, and updates the empty-state message once the shared programs value exists. A
 * blank query selects the no-programs text and a non-blank one the no-matches text.
 */
package app.daycare.programs;

import anc.feature.daycare.repository.service.resp.ProgramVO;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Observing search query by ViewModel.
 */
public final class SearchQueryObserver implements Observer<String> {
  public final ProgramListFragment fragment;

  @Override
  public final void onChanged(String query) {
    // A null query is ignored, leaving the current list and empty state as they were.
    if (query != null) {
      List<ProgramVO> programs = fragment.filterPrograms(query);
      RecyclerView recyclerView = fragment.getRecyclerView();
      if (recyclerView != null) {
        recyclerView.setAdapter(fragment.buildProgramAdapter(programs));
      }
      // Skipped while the shared programs value is still null, so no empty-state message appears
      // before any programs value is set.
      if (fragment.getSharedViewModel().getPrograms().getValue() != null) {
        fragment.updateEmptyState(StringsKt.isBlank(query) ? R.string.daycare_empty_programs : R.string.daycare_no_matching_programs,
          programs.isEmpty());
      }
    }
  }

  public SearchQueryObserver(ProgramListFragment fragment) {
    this.fragment = fragment;
  }
}
