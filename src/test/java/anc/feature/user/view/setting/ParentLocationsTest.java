/*
 * Signs in as staff, turns child watch on in settings, and follows the parent locations row it
 * enables. It checks the toggle labels and where the list's divider decoration draws, then
 * switches Lobby off. The result intent must carry the change flags. A later sign-in of the same
 * user reads the saved toggles, while another user keeps their own.
 */
package anc.feature.user.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import anc.feature.user.api.data.SettingsChangeFlag;
import anc.feature.user.view.setting.item.SettingParentLocationsFragment;
import app.user.model.ParentLocationsOptions;
import run.Backend;
import run.Session;

/** J32: with child watch on, the parent location toggles open, and each is kept for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ParentLocationsTest {

    @Test
    public void togglesAreSavedPerUser() {
        Backend.fresh();
        Session.signIn("staff", "staff-pass");
        SettingsScreen settings = SettingsScreen.open();

        // parent locations follow child watch: off, the row is disabled
        assertEquals("Child watch", settings.row(4));
        // While child watch is off, the parent locations row stays disabled.
        assertFalse(settings.rowView(5).isEnabled());
        SwitchCompat childWatch = settings.rowView(4).findViewById(R.id.view_switch);
        childWatch.performClick();
        SettingsScreen.idle();
        assertTrue(settings.rowView(5).isEnabled());

        settings.tapRow(5);
        SettingParentLocationsFragment screen = (SettingParentLocationsFragment) settings.shown();
        RecyclerView toggles = screen.requireView().findViewById(R.id.parent_location_options);
        // Laying out the list creates its children, so the layout manager queries below have views
        // to measure.
        SettingsScreen.layout(toggles);
        assertEquals("Show parents the locations | Cardio room | Group fitness | Lobby | Swimming pool | Workout area | Remote",
                SettingsScreen.texts(toggles));
        // a divider is drawn only into the room left for it between two toggles: none under the heading or the last one
        List<Float> roomUnder = new ArrayList<>();
        // Only children with bottom decoration room are collected, by their decorated bottom edge.
        for (int i = 0; i < toggles.getChildCount(); i++) {
            if (toggles.getLayoutManager().getBottomDecorationHeight(toggles.getChildAt(i)) > 0) {
                roomUnder.add((float) toggles.getLayoutManager().getDecoratedBottom(toggles.getChildAt(i)));
            }
        }
        List<Float> dividers = new ArrayList<>();
        // The Canvas subclass records each rectangle's bottom instead of painting; the bitmap only
        // backs the canvas.
        toggles.getItemDecorationAt(0).onDraw(new Canvas(Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                dividers.add(rect.bottom);
            }
        }, toggles, new RecyclerView.State());
        // Seven rows, minus the heading and the last toggle, leave five gaps.
        assertEquals(5, roomUnder.size());
        // Equal lists mean each divider lands at a gap's bottom, in the same order.
        assertEquals(roomUnder, dividers);
        // Adapter position 3 is Lobby, counting the heading as position 0.
        View lobby = toggles.findViewHolderForAdapterPosition(3).itemView;
        SwitchCompat lobbySwitch = lobby.findViewById(R.id.option_switch);
        assertTrue(lobbySwitch.isEnabled());
        assertTrue(lobbySwitch.isChecked());
        lobbySwitch.performClick();
        SettingsScreen.idle();

        settings.done();
        // The expected flags are OR'ed, so the result must report both the child watch and the
        // parent locations changes.
        assertEquals(SettingsChangeFlag.CHANGE_NOTHING | SettingsChangeFlag.CHANGE_CHILD_WATCH | SettingsChangeFlag.CHANGE_PARENT_LOCATIONS,
                SettingsChangeFlag.INSTANCE.getFlagFromIntent(shadowOf(settings.activity).getResultIntent()));

        // the next sign-in of this user has them; another user keeps their own
        Session.signIn("staff", "staff-pass");
        // Signing in again reloads staff's saved settings: Lobby off, Cardio room untouched, child
        // watch still on.
        ParentLocationsOptions staff = SettingsScreen.users().getSession().user.settings.parentLocations;
        assertFalse(staff.lobbyEnabled);
        assertTrue(staff.cardioRoomEnabled);
        assertTrue(SettingsScreen.users().getSession().user.settings.childWatchEnabled);
        Session.signIn("admin", "admin-pass");
        // The admin never changed Lobby, so it is still on for them.
        assertTrue(SettingsScreen.users().getSession().user.settings.parentLocations.lobbyEnabled);
    }
}
