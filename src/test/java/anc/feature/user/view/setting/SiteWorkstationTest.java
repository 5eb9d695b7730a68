/*
 * Signs in as admin and opens Site / Center / Workstation from menu row 1, which lists the user's
 * sites. Tapping the session's site opens its workstations, grouped under their centers, with the
 * site's own workstations at the end. Tapping South Desk makes it the session's workstation and
 * center and updates the menu row. Done returns CHANGE_SITE, and the dashboard's header changes
 * only after it receives that result.
 */
package anc.feature.user.view.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anc.feature.user.api.data.SettingsChangeFlag;
import anc.feature.user.view.setting.item.SettingSiteFragment;
import anc.feature.user.view.setting.item.SettingWorkstationFragment;
import run.Backend;
import run.Session;

/** J33: Site and workstation: the user's sites, then a site's workstations; the one tapped becomes the session's. */
@RunWith(RobolectricTestRunner.class)
public class SiteWorkstationTest {

    @Test
    public void chosenWorkstationBecomesTheSessions() {
        Backend.fresh();
        Session.signIn("admin", "admin-pass");
        SettingsScreen settings = SettingsScreen.open();

        settings.tapRow(1);
        SettingSiteFragment sites = (SettingSiteFragment) settings.shown();
        RecyclerView siteList = sites.requireView().findViewById(R.id.site_list);
        // The site list fills in asynchronously, so the test waits for at least one item.
        settings.waitFor(() -> siteList.getAdapter().getItemCount() > 0);
        // the session's site is marked and shows its center and workstation; another site shows its name
        assertEquals("Main Campus | Front Desk | North Center | Lakeside", SettingsScreen.texts(siteList));
        siteList.findViewHolderForAdapterPosition(0).itemView.performClick();
        SettingsScreen.idle();

        SettingWorkstationFragment workstations = (SettingWorkstationFragment) settings.shown();
        RecyclerView list = workstations.requireView().findViewById(R.id.workstation_list);
        // Lays out the window so the workstation rows exist as children to read by index.
        SettingsScreen.layout(list);
        // each center with its workstations, then the site's own
        assertEquals("North Center", SettingsScreen.texts(list.getChildAt(0)));
        assertEquals("Front Desk | No entry point", SettingsScreen.texts(list.getChildAt(1)));
        assertEquals("South Center", SettingsScreen.texts(list.getChildAt(3)));
        assertEquals("Site Office | No entry point", SettingsScreen.texts(list.getChildAt(6)));
        View southDesk = list.getChildAt(4);
        assertEquals("South Desk | No entry point", SettingsScreen.texts(southDesk));
        southDesk.performClick();
        // Switching the workstation completes asynchronously. The test waits for the session's
        // workstation id to become 121, then for the menu row to show South Desk.
        settings.waitFor(() -> SettingsScreen.users().getSession().getWorkstation().id == 121);
        settings.waitFor(() -> settings.row(1).contains("South Desk"));
        assertEquals("Site / Center / Workstation | Main Campus / South Center / South Desk", settings.row(1));
        assertEquals("South Center", SettingsScreen.users().getSession().user.organization.site.center.name);

        settings.done();
        assertEquals(SettingsChangeFlag.CHANGE_NOTHING | SettingsChangeFlag.CHANGE_SITE,
                SettingsChangeFlag.INSTANCE.getFlagFromIntent(shadowOf(settings.activity).getResultIntent()));
        // the dashboard reloads its menu and header for the new site
        assertEquals("North Center", settings.header(R.id.user_group));
        settings.returnToDashboard();
        // The dashboard reloads after receiving the result, so the header is polled until it reads
        // South Center.
        SettingsScreen.waitUntil(settings.dashboard, () -> settings.header(R.id.user_group).equals("South Center"));
    }
}
