/*
 * Callback pair: one reports a layout change with the current line, a list of lines and a cycle
 * time, and one delivers a value to a ResultCallback.
 */
package app.render;

import java.util.ArrayList;

import app.result.ResultCallback;

public interface LayoutCallback {
  void onLayoutChanged(
      LayoutLine layoutLine,
      int cycleTime,
      ArrayList lines,
      LayoutLine currentLine);

  void onResultReady(ResultCallback callback, Object value);
}
