/*
 * Sets the shared demo page's status text and action bar title to "Others - Account Creation".
 */
package app.dashboard.demo;

import android.os.Bundle;
import android.view.View;

public final class AccountCreationFragment extends DemoPageFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.setPageTitle("Others - Account Creation");
    }
}
