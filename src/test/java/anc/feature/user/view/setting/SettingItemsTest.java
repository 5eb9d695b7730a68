/*
 * Covers three settings screens, each reached by tapping its menu row after a fresh backend, a
 * staff sign-in and SettingsScreen.open in the @Before method. About is checked for its version
 * text and for the view intent its terms link starts. Feedback is checked on files written into
 * the app's logs and tombstones folders with set modified times: the order it lists them in, and
 * the multi-file share it sends. Name display is checked on how choosing "Last, First" renames the
 * user in the menu, in the dashboard header once the result is returned, and on the next sign-in.
 */
package anc.feature.user.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import anc.feature.user.api.data.SettingsChangeFlag;
import anc.feature.user.view.setting.item.SettingAboutFragment;
import anc.feature.user.view.setting.item.SettingFeedbackFragment;
import anc.feature.user.view.setting.item.SettingNameDisplayFragment;
import app.setting.listener.DividerItem;
import app.setting.listener.ListItem;
import app.setting.listener.LocationItem;
import app.setting.listener.NameItem;
import run.Backend;
import run.Session;

/** J29 About, J30 Feedback, J31 Name display: each opened from its settings row. */
@RunWith(RobolectricTestRunner.class)
public class SettingItemsTest {

    private SettingsScreen settings;

    @Before
    public void signInAndOpenSettings() {
        Backend.fresh();
        Session.signIn("staff", "staff-pass");
        settings = SettingsScreen.open();
    }

    /** J29 */
    @Test
    public void aboutShowsTheVersionAndOpensTheTerms() {
        settings.tapRow(3);
        SettingAboutFragment about = (SettingAboutFragment) settings.shown();
        String texts = SettingsScreen.texts(about.requireView());
        // The full screen text is the failure message, so a wrong version shows what was there.
        assertTrue(texts, texts.contains("Version 1.2.0"));

        about.requireView().findViewById(R.id.term_of_use).performClick();
        Intent view = shadowOf(settings.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.vendor.example/information/terms-of-use", view.getDataString());
    }

    /** J30 */
    @Test
    public void feedbackListsTheFilesNewestFirstAndSendsThem() throws IOException {
        // Both folders sit under the settings activity's files dir, where the feedback screen
        // reads them.
        File logs = new File(settings.activity.getFilesDir(), "logs");
        File tombstones = new File(settings.activity.getFilesDir(), "tombstones");
        // The modified times set the order. In milliseconds: crash 4,000,000, new.log 3,000,000,
        // older.log.gz 2,000,000, old.log 1,000,000.
        write(new File(logs, "old.log"), "old log line", 1_000_000L);
        write(new File(logs, "new.log"), "new log line", 3_000_000L);
        write(new File(logs, "older.log.gz"), "zipped", 2_000_000L);
        write(new File(tombstones, "tombstone_1.java.xcrash"), "crash report", 4_000_000L);

        settings.tapRow(6);
        SettingFeedbackFragment feedback = (SettingFeedbackFragment) settings.shown();
        RecyclerView list = feedback.requireView().findViewById(R.id.logs_list);
        // The file list fills in off the main thread, so the test waits until at least the four
        // written files are counted.
        settings.waitFor(() -> list.getAdapter().getItemCount() >= 4);
        // crash files first, then the logs (the app's own log among them); each group newest first
        List<ListItem> items = new ArrayList<>(feedback.logsAdapter.items);
        assertTrue(items.get(0) instanceof LocationItem);
        // 4,000,000 ms is 4,000 s, shown as 01:06:40 after the epoch. The 12-byte text shows as
        // "0.0 KB".
        assertEquals("crash report | 0.0 KB | 1970-01-01 01:06:40.000", SettingsScreen.texts(list.getChildAt(0)));
        // From the second item on, each item's end is at least the next one's, so within what the
        // adapter holds, newer comes first.
        for (int i = 2; i < items.size(); i++) {
            assertTrue(items.get(i - 1).end >= items.get(i).end);
        }
        // The last three are the written logs. new.log is a NameItem with its text as brief.
        // older.log.gz is a DividerItem keeping its 2,000,000 time. old.log is last.
        List<ListItem> ours = items.subList(items.size() - 3, items.size());
        assertEquals("new log line", ((NameItem) ours.get(0)).brief);
        assertTrue(ours.get(1) instanceof DividerItem);
        assertEquals(2_000_000L, ours.get(1).end);
        assertEquals("old log line", ((NameItem) ours.get(2)).brief);

        feedback.requireView().findViewById(R.id.action_send).performClick();
        Intent chooser = shadowOf(settings.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("ANet CheckIn feedback", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Without the read grant, the app that receives the share could not open the content URIs.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        List<String> streams = new ArrayList<>();
        for (Uri uri : share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            streams.add(uri.toString());
        }
        // Each stream URI is the logs provider authority, then the folder name and the file name.
        String provider = "content://" + settings.activity.getString(R.string.user_feedback_authority_logs_provider);
        // Every listed item is sent: one stream and one clip data item each.
        assertEquals(items.size(), streams.size());
        assertTrue(streams.toString(), streams.containsAll(List.of(provider + "/logs/old.log", provider + "/logs/new.log",
                provider + "/logs/older.log.gz", provider + "/tombstones/tombstone_1.java.xcrash")));
        assertEquals(items.size(), share.getClipData().getItemCount());
    }

    /** J31 */
    @Test
    public void chosenNameStyleShowsInTheNames() {
        settings.tapRow(2);
        SettingNameDisplayFragment nameDisplay = (SettingNameDisplayFragment) settings.shown();
        RecyclerView options = nameDisplay.requireView().findViewById(R.id.display_name_options);
        SettingsScreen.layout(options);
        assertEquals("First Last | Last, First", SettingsScreen.texts(options));
        // Position 1 is "Last, First", as the texts above show.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        SettingsScreen.idle();
        // The choice applies at once: row 2's summary and the user's name in row 0 change before
        // Done is tapped.
        assertEquals("Name display | Last, First", settings.row(2));
        assertEquals("Miller, Dana", settings.row(0));
        assertEquals("Miller, Dana", SettingsScreen.users().getSession().user.getDisplayName(settings.activity));

        settings.done();
        assertEquals(SettingsChangeFlag.CHANGE_NOTHING | SettingsChangeFlag.CHANGE_PROFILE,
                SettingsChangeFlag.INSTANCE.getFlagFromIntent(shadowOf(settings.activity).getResultIntent()));
        // the dashboard's header names the user the new way
        assertEquals("Dana Miller", settings.header(R.id.user_name));
        settings.returnToDashboard();
        assertEquals("Miller, Dana", settings.header(R.id.user_name));
        // kept for this user: the next sign-in names them the same way
        Session.signIn("staff", "staff-pass");
        assertEquals("Miller, Dana", SettingsScreen.users().getSession().user.getDisplayName(settings.activity));
    }

    private static void write(File file, String text, long modified) throws IOException {
        // Creates the logs or tombstones folder on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
        // The time is set after the stream is closed, because writing would reset the modified
        // time.
        file.setLastModified(modified);
    }
}
