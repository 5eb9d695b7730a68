/*
 * Opens a program's roster by tapping its row on the programs screen and building the roster
 * activity from the intent the app started. It then checks the title, tags, kid cards, status
 * icons, filters and search. The sheet and edit tests reuse its static helpers: rowWith finds a
 * laid-out row by its visible text, kidNames reads the adapter's full item list, and filterButton
 * finds a visible filter by its full label, count included. Both openRoster forms meet in one
 * private method that waits until kids are loaded and refreshing has stopped.
 */
package app.daycare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.ui.fragment.ProgramsFragment;
import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;
import anc.foundation.resources.widget.view.IconListView;
import anc.foundation.resources.widget.view.InputView;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pelvivio.anetcheckin.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: a program's roster from its row on the programs screen: kids as cards, the status filter, the name search, the status summaries. */
@RunWith(RobolectricTestRunner.class)
public class RosterTest {

    /** Taps the program's row on today's programs and opens the roster screen the tap asks for. */
    static ProgramDetailActivity openRoster(String programName) {
        // Resets the backend through startPrograms before opening the roster.
        return openRosterSignedIn(programName, ProgramsByDateTest.startPrograms());
    }

    /** The same, with the backend left as the test set it up. */
    static ProgramDetailActivity openRosterSignedIn(String programName) {
        return openRosterSignedIn(programName, ProgramsByDateTest.startProgramsOnCurrentBackend());
    }

    private static ProgramDetailActivity openRosterSignedIn(String programName, ProgramsFragment programs) {
        RecyclerView list = ProgramsByDateTest.shownList(programs);
        rowWith(list, programName).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProgramDetailActivity.class.getName(), opened.getComponent().getClassName());
        ProgramDetailActivity roster = Robolectric.buildActivity(ProgramDetailActivity.class, opened).setup().get();
        // Both conditions are needed because kids may already be listed while a refresh is still
        // running.
        Screens.waitFor("the roster", () -> roster.getKidsAdapter().getItemCount() > 0 && !roster.binding.refreshLayout.isRefreshing());
        return roster;
    }

    /** The row (a direct child of the list) that shows the text. */
    static View rowWith(RecyclerView list, String text) {
        // Only rows currently laid out are children, so a row scrolled out of view is not found.
        // The helper then fails, listing every text it did see.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + Screens.texts(list));
    }

    /** The names on the roster's cards (the list holds them all; the screen shows as many as fit). */
    static List<String> kidNames(ProgramDetailActivity roster) {
        // Builds each name as first name, a space and last name, from all items rather than only
        // the laid-out cards.
        return roster.getKidsAdapter().items.stream().map(kid -> kid.getFirstName() + " " + kid.getLastName()).toList();
    }

    static MaterialButton filterButton(ProgramDetailActivity roster, String label) {
        // The buttons sit in the first child of the filter container. Hidden buttons are skipped
        // and the label must match exactly, so a count change makes the lookup return null.
        ViewGroup group = (ViewGroup) roster.binding.filterButtons.getChildAt(0);
        for (int i = 0; i < group.getChildCount(); i++) {
            MaterialButton button = (MaterialButton) group.getChildAt(i);
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(label)) {
                return button;
            }
        }
        return null;
    }

    @Test
    public void theRosterFilteredByStatusAndSearchedByName() {
        ProgramDetailActivity roster = openRoster("All Day Camp");
        assertEquals("All Day Camp", roster.binding.titleText.getText().toString());
        assertTrue(Screens.texts(roster.binding.tagsView).contains("Chris Lee"));
        List<String> everyone = kidNames(roster);
        assertTrue(everyone.toString(), everyone.containsAll(List.of("Emma Johnson", "Liam Smith", "Olivia Brown", "Noah Davis", "Ava Wilson")));
        // the status summaries come in for each kid: Emma's card shows her alert, waiver and balance icons
        Screens.waitFor("status summaries", () -> {
            // Every kid needs a status summary before the icons are counted, because summaries
            // arrive after the roster itself.
            for (KidVO kid : roster.getKidsAdapter().items) {
                if (kid.getStatusSummary() == null) {
                    return false;
                }
            }
            return true;
        });
        IconListView emmaIcons = ProgramsByDateTest_rowIcons(roster, "Emma Johnson");
        // The icon list's first child is a RecyclerView, and this kid's card shows four icons.
        assertEquals(4, ((RecyclerView) emmaIcons.getChildAt(0)).getAdapter().getItemCount());

        // Liam was checked in this morning: the checked-in filter shows him alone
        filterButton(roster, "Checked-in 1").performClick();
        Screens.waitFor("the checked-in kids", () -> kidNames(roster).equals(List.of("Liam Smith")));
        // The label counts the four kids other than the one checked in.
        filterButton(roster, "Not Checked-in 4").performClick();
        Screens.waitFor("the kids not checked in", () -> kidNames(roster).size() == 4 && !kidNames(roster).contains("Liam Smith"));

        InputView search = roster.binding.searchBar.queryEditText;
        search.editText.setText("emm");
        Screens.waitFor("the search", () -> kidNames(roster).equals(List.of("Emma Johnson")));
        search.editText.setText("zzz");
        Screens.waitFor("no match", () -> kidNames(roster).isEmpty());
        // An empty result shows the empty view and its message, not just an empty list.
        assertEquals("No kids match the search.", roster.binding.emptyText.getText().toString());
        assertEquals(View.VISIBLE, roster.binding.emptyView.getVisibility());
    }

    private static IconListView ProgramsByDateTest_rowIcons(ProgramDetailActivity roster, String name) {
        // Finds the icon list inside the card row that shows the given name.
        return rowWith(roster.binding.recyclerView, name).findViewById(R.id.icon_list);
    }
}
