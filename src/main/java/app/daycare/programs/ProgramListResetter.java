/*
 * Works as a one-argument Kotlin function over Fragment that returns Unit and acts only on
 * ProgramListFragment instances, reaching their views through getRecyclerView and
 * getSwipeRefreshLayout.
 */
package app.daycare.programs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.list.MultiTypeAdapter;

import java.util.ArrayList;

/**
 * Clears the items of a program list tab and shows its refresh indicator.
 */
public final class ProgramListResetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * The object holds no state, so one shared instance serves every call.
     */
    public static final ProgramListResetter INSTANCE = new ProgramListResetter();

    public ProgramListResetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        androidx.fragment.app.Fragment tab = (androidx.fragment.app.Fragment) o1;
        if (tab instanceof ProgramListFragment) {
            ProgramListFragment programs = (ProgramListFragment) tab;
            RecyclerView recycler = programs.getRecyclerView();
            RecyclerView.Adapter adapter;
            if (recycler == null) {
                adapter = null;
            } else {
                adapter = recycler.getAdapter();
            }

            MultiTypeAdapter multiAdapter = null;
            // Only a MultiTypeAdapter has its items replaced; a missing RecyclerView or another
            // adapter type skips that step, but the spinner is still set.
            if (adapter instanceof MultiTypeAdapter) {
                multiAdapter = (MultiTypeAdapter) adapter;
            }

            if (multiAdapter != null) {
                // A new empty list is assigned instead of clearing the old one, and
                // notifyDataSetChanged then redraws every row from it.
                multiAdapter.items = new ArrayList<>();
                multiAdapter.notifyDataSetChanged();
            }

            SwipeRefreshLayout refresh = programs.getSwipeRefreshLayout();
            if (refresh != null) {
                // Set directly, without the post that ProgramListFragment.setRefreshing uses.
                refresh.setRefreshing(true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
