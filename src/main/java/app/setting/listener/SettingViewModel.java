/*
 * An empty view model with no state or behavior of its own.
 */
package app.setting.listener;

import androidx.lifecycle.ViewModel;

public final class SettingViewModel extends ViewModel {
}
