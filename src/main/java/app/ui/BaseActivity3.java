/*
 * Abstract base over HiltBaseFragment whose onCreate only passes the saved state to its parent.
 */
package app.ui;

import android.os.Bundle;

public abstract class BaseActivity3 extends HiltBaseFragment {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
