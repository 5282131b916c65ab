/*
 * Compares two values by one of eight orderings, chosen once per instance by a_2, so one class can
 * serve as the Comparator for several element types. Most tags hand off to an existing comparison
 * (LayoutNode, LayoutIntrinsicsKt, z1.d's own a method, CrashlyticsReportPersistence), while tag 4
 * orders d2.a entries by their c value and tag 5 uses Double's compareTo. Both arguments are cast
 * to the tag's type, so a mixed pair throws ClassCastException.
 */
package androidx.compose.ui.node

import analytics.anr.c_2
import androidx.compose.ui.text.android.LayoutIntrinsicsKt
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File
import m3.f_2

// Shared comparator; a_2 selects which ordering is applied.
class a(@JvmField val a_2: Int) : Comparator<Any?> {
    override fun compare(o: Any?, o1: Any?): Int {
        return when (a_2) {
            0 -> LayoutNode.a(o as LayoutNode, o1 as LayoutNode)

            1 -> LayoutIntrinsicsKt.a(o as f_2, o1 as f_2)

            2 -> {
                val first = o as z1.d
                val second = o1 as z1.d
                var result = 0
                // Tag 2 runs the same z1.d comparison as tag 3, but only when c2.a.b returns false
                // for c_2's class; otherwise it returns 0, and a Throwable from the comparison is
                // passed to c2.a.a and also yields 0, treating the pair as equal.
                if (!c2.a.b(c_2::class.java)) {
                    try {
                        result = first.a(second)
                    } catch (e: Throwable) {
                        c2.a.a(c_2::class.java, e)
                    }
                }
                result
            }

            3 -> (o as z1.d).a(o1 as z1.d)

            4 -> {
                val first = o as d2.a
                val second = o1 as d2.a
                // Entries without a value sort first; otherwise larger values come first.
                val firstValue = first.c
                if (firstValue == null) {
                    if (second.c == null) 0 else
                    -1
                } else {
                    val secondValue = second.c
                    // For example, c values 5 and 3 give -1, so the entry with 5 sorts ahead;
                    // equal values give 0.
                    if (secondValue == null) {
                        1
                    } else if (secondValue < firstValue) {
                        -1
                    } else if (secondValue != firstValue) {
                        1
                    } else {
                        0
                    }
                }
            }

            5 -> (o as Double).compareTo(o1 as Double)

            // Tag 6 and every tag outside 0..6 both compare File pairs through
            // CrashlyticsReportPersistence, using different methods (c and a).
            6 -> CrashlyticsReportPersistence.c(o as File, o1 as File)

            else -> CrashlyticsReportPersistence.a(o as File, o1 as File)
        }
    }
}
