/*
 * A view model that adds nothing to BaseViewModel.
 */
package app.permission;

import app.ui.BaseViewModel;

public final class DefaultAppState extends BaseViewModel {
}
