/*
 * Loads the cached ANR report files from StackFilter's report directory and keeps the ones
 * CrashReporter marks valid. It sorts them and sends the first five as a JSON array under
 * "anr_reports". The callback gets those same five reports, so only they are deleted once the
 * server confirms success.
 */
package analytics.anr

import androidx.compose.ui.node.a
import app.fensatix.FensaTix
import app.enums.map.CrashReporter
import app.enums.map.StackFilter
import com.facebook.internal.l0_2
import com.facebook.internal.n0_2
import org.json.JSONArray
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReportUploader {
    val reportsSent: AtomicBoolean = AtomicBoolean(false)

    fun uploadCachedReports() {
        if (FensaTix.isShielded(AnrReportUploader::class.java)) return
        try {
            if (n0_2.B()) {
                return
            }
            val file = StackFilter.getReportDirectory()
            // A missing directory, or a listing that returns null, gives an empty array. In that
            // case an empty JSON array is still sent.
            val fileList: Array<File> = file?.listFiles(l0_2(3)) ?: emptyArray()
            val listReports = ArrayList<CrashReporter>(fileList.size)
            for (f in fileList) {
                listReports.add(CrashReporter(f))
            }
            val listFilter = ArrayList<CrashReporter>()
            for (s in listReports) {
                if (s.isValid()) listFilter.add(s)
            }
            val validReports = listFilter.sortedWith(a(2))
            val jsonReports = JSONArray()
            // At most five reports are sent per upload.
            for (i in 0 until min(validReports.size, 5)) {
                jsonReports.put(validReports[i])
            }
            StackFilter.sendReports("anr_reports", jsonReports, AnrReportCallback(validReports.take(5), 0))
        } catch (th: Throwable) {
            FensaTix.shieldException(AnrReportUploader::class.java, th)
        }
    }
}
