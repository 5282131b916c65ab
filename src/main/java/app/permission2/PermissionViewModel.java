/*
 * Empty subclass of BaseViewModel; it adds no state or behavior.
 */
package app.permission2;

import app.ui.BaseViewModel;

public final class PermissionViewModel extends BaseViewModel {

}
