/*
 * Empty view model with a no-argument constructor that inherits BaseViewModel's final onCleared.
 */
package app.ui;

public final class UninstallVM extends BaseViewModel {
  public UninstallVM() {}
}
