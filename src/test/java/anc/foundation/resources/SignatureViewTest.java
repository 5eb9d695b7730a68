/*
 * Checks the signature widget. One down-move-up stroke on its drawing view must mark it signed,
 * enable clear, hide the placeholder and produce a bitmap. Tapping clear must undo all three, and
 * the listener must have seen exactly one true, then one false.
 */
package anc.foundation.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anc.foundation.resources.widget.view.AppSignatureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J36: signing enables clear and hides the placeholder; clear undoes both; the listener hears each change. */
@RunWith(RobolectricTestRunner.class)
public class SignatureViewTest {

    /**
     * Sends one synthetic touch with the same down and event time and no meta state. The event is
     * recycled after dispatch, since it came from the obtain pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void signingAndClearingUpdateTheViewAndTheListener() {
        AppSignatureView view = new AppSignatureView(RuntimeEnvironment.getApplication(), null);
        List<Boolean> changes = new ArrayList<>();
        // Records every value the listener gets, in order, so the final check can count the calls.
        view.setSignatureListener(changes::add);
        assertFalse(view.isSigned());
        assertFalse(view.clearButton.isEnabled());
        assertEquals(View.VISIBLE, view.backgroundView.getVisibility());

        // One stroke with three events. The check at the end shows the listener reports true only
        // once for it, not once per event.
        touch(view.signatureView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view.signatureView, MotionEvent.ACTION_MOVE, 40, 30);
        touch(view.signatureView, MotionEvent.ACTION_UP, 60, 35);
        assertTrue(view.isSigned());
        assertTrue(view.clearButton.isEnabled());
        assertEquals(View.GONE, view.backgroundView.getVisibility());
        assertTrue(view.getSignatureBitmap() != null);

        view.clearButton.performClick();
        assertFalse(view.isSigned());
        assertFalse(view.clearButton.isEnabled());
        assertEquals(View.VISIBLE, view.backgroundView.getVisibility());
        // Only two changes are recorded: true when signing starts and false on clear.
        assertEquals(Arrays.asList(true, false), changes);
    }
}
