/*
 * Opens the environments activity, lays out its grid at 900×900, and expects two environment cards
 * with Production second. Tapping that card and then triggering the Done menu item directly must
 * make Production the RetrofitApi's current environment and finish with RESULT_OK.
 */
package anc.foundation.restclient.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import lib.core.module.registry.ModuleRegistry;
import net.ellazo.RetrofitApi;

/** J2: the environment grid shows every environment; a tapped card and Done switch the server. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentsActivityTest {

    @Test
    public void tappedEnvironmentBecomesCurrentOnDone() {
        // try-with-resources closes the controller when the test ends.
        try (ActivityController<EnvironmentsActivity> controller = Robolectric.buildActivity(EnvironmentsActivity.class).setup()) {
            RecyclerView grid = controller.get().findViewById(R.id.recycler_view);
            // The grid is measured and laid out by hand so its cards exist as children to read and
            // click.
            grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 900, 900);
            assertEquals(2, grid.getChildCount());
            View production = grid.getChildAt(1);
            assertEquals("Production", ((TextView) production.findViewById(R.id.tv_env_name)).getText().toString());

            production.performClick();
            // Calls the options handler directly with a fake menu item, instead of tapping a
            // toolbar.
            controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_environment_done));

            // The client module is fetched from the registry by the key "RetrofitClientApi", to
            // read the environment now in use.
            RetrofitApi api = (RetrofitApi) ModuleRegistry.INSTANCE.getAppModule().getApi("RetrofitClientApi");
            assertEquals("Production", api.getCurrentEnvironmentName());
            assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        }
    }
}
