/*
 * A view model that adds nothing beyond BaseViewModel.
 */
package app.battery;

import app.ui.BaseViewModel;

public final class BatteryAnnouncerCoroutineBase extends BaseViewModel {
}
