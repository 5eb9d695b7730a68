/*
 * Registers the daycare module under a module id and supplies a new DaycareTabsFragment on each
 * getResult call.
 */
package app.daycare;

import app.daycare.programs.DaycareTabsFragment;
import app.module.BaseModule;
import app.ui.contract.ResultSource;

import androidx.fragment.app.Fragment;

public final class DaycareFeatureImpl extends BaseModule implements ResultSource {

    // Bit 0 of defaults selects the default module id
    public DaycareFeatureImpl(String id, int defaults) {
        // For example, defaults 3 has bit 0 set, so the id argument is dropped, while defaults 2
        // keeps it.
        super((defaults & 1) != 0 ? "DaycareFeatureApi" : id);
    }

    @Override
    public Fragment getResult() {
        return new DaycareTabsFragment();
    }
}
