/*
 * Runs kiosk check-in from the scanner through the choose and result screens against a seeded
 * backend. The camera is fed a generated PNG whose path is set in the system property
 * ProcessCameraProvider.IMAGE_PROPERTY. showToCamera draws the QR code, and waitForStart waits for
 * the next recorded activity start. The test then builds that screen from the intent itself, since
 * Robolectric only records starts. Registration statuses are checked in the backend's Store.
 * cameraOff clears the property after each test and also mid-test, so a code already shown is not
 * read again.
 */
package anc.feature.daycare.view.kiosk;

import static anc.feature.daycare.view.kiosk.KioskSteps.started;
import static anc.feature.daycare.view.kiosk.KioskSteps.tap;
import static anc.feature.daycare.view.kiosk.KioskSteps.texts;
import static anc.feature.daycare.view.kiosk.KioskSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvivio.anetcheckin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.Store;
import run.Backend;
import run.Session;

/**
 * J25 normal-mode and J26 fast-mode kiosk check-in, from kiosk options' Done: the camera sees an
 * image holding the kid's QR code ("customerId,orgId"), as the run supplies it to the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class KioskScanTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept from Backend.fresh so tests can read registration statuses from its store.
     */
    private BackendServer backend;

    @Before
    public void signIn() {
        backend = Backend.fresh();
        Session.signIn("kiosk", "kiosk-pass");
        // CAMERA is granted before any scanner starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void cameraOff() {
        System.clearProperty(ProcessCameraProvider.IMAGE_PROPERTY);
    }

    @Test
    public void normalModeScanChooseConfirmChecksInAndTheResultCloses() throws Exception {
        ActivityController<KioskBarcodeScannerActivity> scanner = KioskSteps.scannerFromOptions(false);
        // The code's text is "customerId,orgId", so 501 reaches the check-in screen as
        // PARAM_CUSTOMER_ID.
        showToCamera("501," + Session.ORG);
        Intent checkIn = waitForStart(KioskCheckInActivity.class);
        assertEquals(501L, checkIn.getLongExtra("PARAM_CUSTOMER_ID", 0));
        // Taking the card away stops the scanner from reading 501 again while the next screens
        // run.
        cameraOff();

        // The scanner is paused and stopped, as when the check-in screen covers it.
        scanner.pause().stop();
        KioskCheckInActivity choose = Robolectric.buildActivity(KioskCheckInActivity.class, checkIn).setup().get();
        List<String> onScreen = texts(choose.getWindow().getDecorView());
        // The screen's texts are the failure message, so a mismatch shows what was on screen.
        assertTrue(onScreen.toString(), onScreen.containsAll(Arrays.asList("Hi, Emma Johnson", "3 programs to check in", "All Day Camp", "Before School Care")));
        // the first program (the earliest start) is chosen; choosing one more and confirming checks in both
        tap(rowOf(choose, "Before School Care"));
        tap(choose.findViewById(R.id.confirm_layout));
        Intent result = waitForStart(KioskCheckInResultActivity.class);
        Store store = backend.store();
        // Programs 1 and 2 were confirmed and are checked in, while program 3 was not chosen and
        // stays NotCheckedIn.
        assertEquals("CheckIn", store.registrationFor(501, 1, store.today()).status());
        assertEquals("CheckIn", store.registrationFor(501, 2, store.today()).status());
        assertEquals("NotCheckedIn", store.registrationFor(501, 3, store.today()).status());

        ActivityController<KioskCheckInResultActivity> shown = Robolectric.buildActivity(KioskCheckInResultActivity.class, result).setup();
        assertTrue(texts(shown.get().getWindow().getDecorView()).containsAll(Arrays.asList(
                "Hi, Emma Johnson", "Before School Care", "All Day Camp")));
        // Every program succeeded, so the partial error panel stays hidden.
        assertFalse(shown.get().findViewById(R.id.partial_error_layout).isShown());
        // Advancing the main looper 7 s passes the result screen's 6-second close delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue("the result closes after 6 s", shown.get().isFinishing());
        // the system drops the check-in screen once its result covers it (it keeps no history), so
        // the kiosk is back on the scanner, which reads the next kid's code
        ActivityInfo checkInScreen = app.getPackageManager().getActivityInfo(checkIn.getComponent(), 0);
        // FLAG_NO_HISTORY is a bit in the manifest flags, so it is tested with a mask.
        assertTrue("the check-in screen keeps no history", (checkInScreen.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
        // restart then resume brings the same scanner back to the foreground.
        scanner.restart().resume();
        showToCamera("502," + Session.ORG);
        // A new customer id, 502, proves the scanner reads again after the first check-in.
        assertEquals(502L, waitForStart(KioskCheckInActivity.class).getLongExtra("PARAM_CUSTOMER_ID", 0));
        cameraOff();

        // a check-in screen nobody touches closes after 60 s
        KioskCheckInActivity idle = Robolectric.buildActivity(KioskCheckInActivity.class, checkIn).setup().get();
        // 61 s passes the 60-second timeout. The screen closes with a toast, and the scanner below
        // stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(idle.isFinishing());
        assertEquals("Check-in timed out.", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.get().isFinishing());
    }

    @Test
    public void fastModeScanChecksInEveryProgramAndShowsTheResult() throws Exception {
        // With fast mode on there is no choose screen: the scan goes straight to check-in and the
        // result.
        KioskSteps.scannerFromOptions(true);
        showToCamera("504," + Session.ORG);
        Intent result = waitForStart(KioskCheckInResultActivity.class);
        Store store = backend.store();
        assertEquals("CheckIn", store.registrationFor(504, 1, store.today()).status());
        assertEquals("CheckIn", store.registrationFor(504, 2, store.today()).status());
        KioskCheckInResultActivity shown = Robolectric.buildActivity(KioskCheckInResultActivity.class, result).setup().get();
        assertTrue(texts(shown.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Hi, Noah Davis", "Before School Care", "All Day Camp")));
    }

    @Test
    public void aCodeOfAnotherOrganisationIsRefused() throws Exception {
        KioskSteps.scannerFromOptions(false);
        // The org part differs from Session.ORG, so the code is refused with an alert.
        showToCamera("501,ca-otherorg");
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This code is not valid here."));
        // once the alert is closed, a code without the kid's number is refused the same way
        android.app.Dialog refusal = ShadowDialog.getLatestDialog();
        refusal.dismiss();
        // An empty customer part before the comma is refused the same way.
        showToCamera("," + Session.ORG);
        // Comparing by identity with the first dialog ends the wait only when a new dialog
        // appears.
        waitUntil("the second refusal", () -> ShadowDialog.getLatestDialog() != refusal);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This code is not valid here."));
        // Neither refused code started any activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        Store store = backend.store();
        // Customer 501's registration is untouched by the refused codes.
        assertEquals("NotCheckedIn", store.registrationFor(501, 2, store.today()).status());
    }

    /** Holds a card with the QR code of text in front of the camera (a PNG the run hands the camera). */
    private static void showToCamera(String text) throws Exception {
        // The encoder returns a 200 by 200 module matrix that is indexed by pixel below.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage card = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < card.getHeight(); y++) {
            for (int x = 0; x < card.getWidth(); x++) {
                // The code sits at x 140 to 339 and y 220 to 419, centred because 140 + 200 + 140
                // = 480 and 220 + 200 + 220 = 640. Everything else is white and serves as the
                // quiet zone around the code.
                boolean dark = x >= 140 && x < 340 && y >= 220 && y < 420 && code.get(x - 140, y - 220);
                card.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        // Each call writes a new temporary file, removed when the JVM exits.
        File file = File.createTempFile("kiosk-card", ".png");
        file.deleteOnExit();
        ImageIO.write(card, "png", file);
        // The property names the image file, and it stays set until cameraOff clears it.
        System.setProperty(ProcessCameraProvider.IMAGE_PROPERTY, file.getPath());
    }

    private Intent waitForStart(Class<?> cls) {
        // The one-element array lets the lambda store the peeked intent, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            next[0] = shadowOf(app).peekNextStartedActivity();
            return next[0] != null;
        });
        return started(cls.asSubclass(android.app.Activity.class));
    }

    /**
     * Searches only the rows the RecyclerView has laid out and returns the row's root_layout, the
     * view that takes the tap. It throws if no laid-out row shows the name.
     */
    private static android.view.View rowOf(KioskCheckInActivity choose, String name) {
        androidx.recyclerview.widget.RecyclerView list = choose.findViewById(R.id.program_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i).findViewById(R.id.root_layout);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
