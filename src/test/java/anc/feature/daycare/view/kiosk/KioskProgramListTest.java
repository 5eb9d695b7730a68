/*
 * Drives the kiosk's idle program list under Robolectric, from the scanner's idle timer to Staff
 * login. With the network down, the first load ends on the Retry panel; after Retry, the list
 * holds today's programs that have not yet ended. The test then fires the periodic and daily
 * WorkManager workers through the test driver and watches the view model react. It checks that
 * Scan finishes the screen and that destroying it leaves no unfinished work under either worker
 * tag. Workers run on their own thread, so every later step polls with waitUntil rather than
 * asserting at once.
 */
package anc.feature.daycare.view.kiosk;

import static anc.feature.daycare.view.kiosk.KioskSteps.scannerFromOptions;
import static anc.feature.daycare.view.kiosk.KioskSteps.started;
import static anc.feature.daycare.view.kiosk.KioskSteps.tap;
import static anc.feature.daycare.view.kiosk.KioskSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import anc.feature.daycare.repository.service.resp.ProgramVO;

import app.daycare.kiosk.filter.KioskProgramListViewModel;
import app.state.LoadingState;

import com.pelvivio.anetcheckin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import run.Backend;
import run.Device;
import run.Session;

/** J27 kiosk idle list: opened by the scanner's idle timer; Retry, refresh workers, Scan, Staff login. */
@RunWith(RobolectricTestRunner.class)
public class KioskProgramListTest {

    /**
     * The one Robolectric application backs the preferences, WorkManager and the connectivity
     * service used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Each test starts from a reset backend with the kiosk user signed in, before WorkManager
        // is set up again.
        Backend.fresh();
        Session.signIn("kiosk", "kiosk-pass");
        // the host plays androidx.startup: WorkManager, workers on their own thread
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
    }

    @Test
    public void theIdleTimerOpensTodaysProgramsWhichRefreshUntilScanOrStaffLogin() throws Exception {
        // the programs screen keeps the program settings' sleep interval (seconds)
        app.getSharedPreferences("app.daycare", Context.MODE_PRIVATE).edit()
                .putLong("KEY_AUTO_SWITCH_TO_SLEEP_AND_REFRESH_PROGRAM_LIST_TIME", 300L).apply();
        scannerFromOptions(false);
        // One second past the 300 seconds stored above, so the idle timer has surely elapsed when
        // the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        Intent idle = started(KioskProgramListActivity.class);
        // All three of the seed's program ids are passed, joined with ", ".
        assertEquals("1, 2, 3", idle.getStringExtra("PARAM_PROGRAM_ID_LIST"));

        // The network goes down before the activity exists, so its first load fails and shows the
        // error panel with Retry.
        network(false);
        ActivityController<KioskProgramListActivity> controller = Robolectric.buildActivity(KioskProgramListActivity.class, idle).setup();
        KioskProgramListActivity list = controller.get();
        // Using the activity as the provider's owner returns the same view model instance the
        // screen uses.
        KioskProgramListViewModel viewModel = new ViewModelProvider(list).get(KioskProgramListViewModel.class);
        waitUntil("the error panel", () -> list.findViewById(R.id.btn_retry).isShown());
        network(true);
        tap(list.findViewById(R.id.btn_retry));
        waitUntil("today's programs", () -> viewModel.programList.getValue() != null && !viewModel.programList.getValue().isEmpty());
        // The expectation depends on the clock: at 09:00, Before School Care (ends 08:30 AM) is
        // dropped, leaving All Day Camp and After School Club.
        assertEquals(notEndedYet(), names(viewModel.programList.getValue()));

        // the periodic worker's event re-filters the list
        AtomicInteger lists = new AtomicInteger();
        viewModel.programList.observe(list, programs -> lists.incrementAndGet());
        // Read after observe, because observing an active owner delivers the current value at once
        // and would otherwise count as the re-filter.
        int before = lists.get();
        WorkManager work = WorkManager.getInstance(app);
        WorkInfo periodic = work.getWorkInfosByTag("PROGRAM_LIST_PERIODIC_WORKER_TAG").get().get(0);
        // Marks the periodic interval as passed, so the worker runs now instead of after its
        // period.
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(periodic.getId());
        waitUntil("the re-filtered list", () -> lists.get() > before);

        // midnight: the daily worker reloads the list and schedules the next midnight
        WorkInfo daily = work.getWorkInfosByTag("DAILY_WORKER_TAG").get().get(0);
        // Marks the daily worker's initial delay as met, as if midnight had come.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(daily.getId());
        // The reload shows as SWIPE_LOADING in the first element of programRequest.
        waitUntil("the midnight reload", () -> viewModel.programRequest.getValue().getFirst() == LoadingState.SWIPE_LOADING);
        // Exactly one unfinished daily work item afterwards means the run enqueued the next
        // midnight.
        waitUntil("the next midnight", () -> pending(work, "DAILY_WORKER_TAG") == 1);

        // Scan is off while the list refreshes
        waitUntil("the reloaded list", () -> list.findViewById(R.id.btn_scan).isEnabled());
        tap(list.findViewById(R.id.btn_scan));
        assertTrue("Scan goes back to scanning", list.isFinishing());
        controller.pause().stop().destroy();
        // A sum of zero means neither tag has work left enqueued, running or blocked.
        waitUntil("the workers cancelled", () -> pending(work, "DAILY_WORKER_TAG") + pending(work, "PROGRAM_LIST_PERIODIC_WORKER_TAG") == 0);

        // A fresh instance is built from the same idle intent to check the bar and Staff login.
        KioskProgramListActivity again = Robolectric.buildActivity(KioskProgramListActivity.class, idle).setup().get();
        assertNull("no window bar over the list's own top row", again.getSupportActionBar());
        tap(again.findViewById(R.id.staff_login));
        waitUntil("the sign-in screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("anc.feature.user.view.login.LoginHomeActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Today's programs 1-3 of the kiosk's center that end after now (end times of the seed), by begin time as the list comes. */
    private static List<String> notEndedYet() {
        // Seconds and nanos are dropped to compare at the seed's minute precision. Because
        // isBefore is strict, at exactly 08:30 Before School Care already counts as ended.
        LocalTime now = LocalTime.now().withSecond(0).withNano(0);
        List<String> names = new ArrayList<>();
        String[][] programs = {{"All Day Camp", "11:59 PM"}, {"Before School Care", "08:30 AM"}, {"After School Club", "06:00 PM"}};
        for (String[] program : programs) {
            // The "hh:mm a" pattern with Locale.US reads 12-hour times: "06:00 PM" becomes 18:00.
            if (now.isBefore(LocalTime.parse(program[1], DateTimeFormatter.ofPattern("hh:mm a", Locale.US)))) {
                names.add(program[0]);
            }
        }
        return names;
    }

    /**
     * Names keep list order, so the comparison also checks the order the list comes in.
     */
    private static List<String> names(List<ProgramVO> programs) {
        List<String> names = new ArrayList<>();
        for (ProgramVO program : programs) {
            names.add(program.getName());
        }
        return names;
    }

    /**
     * Counts the infos whose state is not finished; succeeded, failed and cancelled work is
     * excluded.
     */
    private static int pending(WorkManager work, String tag) {
        int count = 0;
        try {
            for (WorkInfo info : work.getWorkInfosByTag(tag).get()) {
                if (!info.getState().isFinished()) {
                    count++;
                }
            }
        } catch (Exception e) {
            // Checked failures from the future's get() become assertion errors and fail the test.
            throw new AssertionError(e);
        }
        return count;
    }

    /** The device network comes up or goes down, as the registered network callbacks hear it. */
    private void network(boolean up) {
        if (up) {
            Device.networkUp();
        } else {
            // Going down is delivered as onLost on every callback the shadow has registered, with
            // a made-up network of id 1.
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
        }
        // Runs what the callbacks posted on the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
