/*
 * Abstract view model whose final onCleared only calls the parent, so no subclass can override it.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
  @Override
  public final void onCleared() {
    super.onCleared();
  }
}
