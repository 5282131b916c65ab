/*
 * Empty final view model; all of its behaviour comes unchanged from BaseViewModel.
 */
package app.flashlight.alert;

import app.ui.BaseViewModel;

public final class FlashlightAlertsJobBase extends BaseViewModel {
}
