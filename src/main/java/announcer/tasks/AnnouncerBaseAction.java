/*
 * Empty final subclass of BaseViewModel that adds no fields or behavior.
 */
package announcer.tasks;

import app.ui.BaseViewModel;

public final class AnnouncerBaseAction extends BaseViewModel {

}
