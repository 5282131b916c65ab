/*
 * Records which objects had a shielded exception, but only while enabled is true; when k0_2.c()
 * also returns true, it logs the throwable and saves a crash report of type FensaTix.
 */
package app.fensatix

import app.enums.map.CrashLogger
import app.enums.map.CrashReporter
import app.enums.map.ReportType
import com.facebook.k0_2
import java.util.Collections
import java.util.WeakHashMap

internal object FensaTix {

  fun shieldException(e: Any, t: Throwable?) {
    if (!enabled) {
      return
    }

    shieldedObjects.add(e)
    if (k0_2.c()) {
      CrashLogger.log(t)
      CrashReporter(t, ReportType.FensaTix).save()
    }
  }

  fun isShielded(o: Any): Boolean = shieldedObjects.contains(o)

  var enabled = false
  /**
   * Backed by a WeakHashMap, so an entry disappears once its object is no longer referenced
   * elsewhere, and isShielded then returns false.
   */
  val shieldedObjects: MutableSet<Any> =
    Collections.newSetFromMap(WeakHashMap())
}
