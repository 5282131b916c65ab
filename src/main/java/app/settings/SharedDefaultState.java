/*
 * A view model that adds nothing to BaseViewModel.
 */
package app.settings;

import app.ui.BaseViewModel;

public final class SharedDefaultState extends BaseViewModel {
}
