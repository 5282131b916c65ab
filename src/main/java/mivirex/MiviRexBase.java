/*
 * Final subclass of BaseViewModel that adds no members or behavior.
 */
package mivirex;

import app.ui.BaseViewModel;

public final class MiviRexBase extends BaseViewModel {
}
