/*
 * Contract for launching the dashboard and for getting an activity as a drawer host.
 */
package app.feature;

import android.app.Activity;
import android.content.Context;

public interface ActivityFeature {

    public void startDashboard(Activity activity);

    public DrawerListener asHost(Context activity);

}
