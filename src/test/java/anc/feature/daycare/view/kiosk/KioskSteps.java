/*
 * Helpers the kiosk job tests use to act as a kiosk user on Robolectric activities. Every tap
 * idles the main looper so the work it posts has run before the next check. The dialog helpers
 * read the rows of a dialog's R.id.list RecyclerView and match them by their visible texts, and
 * they always look at ShadowDialog's latest dialog. scannerFromOptions chains these steps: it
 * builds the options activity, sets fast mode, taps Done, and then builds the scanner from the
 * intent that started() checks.
 */
package anc.feature.daycare.view.kiosk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import run.ScreenTexts;
import run.Wait;

/** What a kiosk user does and sees, for the kiosk job tests: waiting, tapping, list dialogs, texts. */
final class KioskSteps {

    private KioskSteps() {
    }

    /** Lets the app run (main looper and background requests) until the condition holds, at most 10 s. */
    static void waitUntil(String what, BooleanSupplier condition) {
        // The second argument is the step run between checks. Idling the main looper here lets
        // posted callbacks, including results from background requests, reach the UI before the
        // condition is tested again.
        Wait.until(what, () -> shadowOf(Looper.getMainLooper()).idle(), condition);
    }

    static void tap(View view) {
        // performClick runs the click listener even on a disabled view. This check stops a test
        // from tapping something a real user could not.
        assertTrue("tapped view is enabled", view.isEnabled());
        view.performClick();
        // Idles so the click's posted work has run before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under view, in layout order. */
    static List<String> texts(View view) {
        return ScreenTexts.of(view);
    }

    /** The list dialog on screen once its rows are shown. */
    static Dialog listDialog() {
        // The dialog can be showing before its list has laid out any children. Waiting for at
        // least one row means callers can match rows right away.
        waitUntil("a list dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && rows(dialog).size() > 0;
        });
        return ShadowDialog.getLatestDialog();
    }

    static List<View> rows(Dialog dialog) {
        RecyclerView list = dialog.findViewById(R.id.list);
        List<View> rows = new ArrayList<>();
        // A dialog without R.id.list gives an empty list, not an exception. getChildCount counts
        // only laid-out children, so rows scrolled out of view are not returned.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Taps the dialog row showing title. */
    static void tapRow(Dialog dialog, String title) {
        for (View row : rows(dialog)) {
            // contains compares whole strings, so title must equal one text of the row exactly,
            // not just part of it. The first matching row is tapped.
            if (texts(row).contains(title)) {
                tap(row);
                return;
            }
        }
        // The failure message holds every text of every row, flattened, so a wrong title is easy
        // to see.
        throw new AssertionError("no row " + title + " in " + rowTitles(dialog));
    }

    static List<String> rowTitles(Dialog dialog) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(dialog)) {
            titles.addAll(texts(row));
        }
        return titles;
    }

    static void done(Dialog dialog) {
        tap(dialog.findViewById(R.id.btn_done));
        // Dismissal can be posted rather than immediate, so the helper waits instead of checking
        // isShowing once.
        waitUntil("the dialog to close", () -> !dialog.isShowing());
    }

    /** Kiosk options for programs 1-3 with fast mode as given; Done opens the scanner. */
    static ActivityController<KioskBarcodeScannerActivity> scannerFromOptions(boolean fastMode) {
        // The program ids go as one comma-separated string under PARAM_PROGRAM_ID_LIST.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KioskConfigActivity.class)
                .putExtra("PARAM_PROGRAM_ID_LIST", "1, 2, 3");
        ActivityController<KioskConfigActivity> options = Robolectric.buildActivity(KioskConfigActivity.class, intent);
        // setup takes the activity through create, start and resume, so its views exist before the
        // switch is set.
        options.setup();
        ((CompoundButton) options.get().findViewById(R.id.fast_mode_switch)).setChecked(fastMode);
        tap(options.get().findViewById(R.id.done_tv));
        // The scanner is built from the exact intent the options screen started, so it gets
        // whatever extras Done put in that intent.
        return Robolectric.buildActivity(KioskBarcodeScannerActivity.class, started(KioskBarcodeScannerActivity.class)).setup();
    }

    /** The next activity the app started, checked to be of the given class. */
    static Intent started(Class<? extends Activity> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue. A second call returns
        // the one after it, or null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", next);
        // The started class is compared by its fully qualified name.
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }
}
