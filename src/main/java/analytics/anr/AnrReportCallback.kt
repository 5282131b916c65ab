/*
 * Handles the server's reply to an ANR report upload. When the reply has no error and its JSON
 * body has "success" set to true, each file in validReports is deleted through StackFilter. Any
 * other reply leaves the files on disk.
 */
package analytics.anr

import app.fensatix.FensaTix
import app.enums.map.CrashReporter
import app.enums.map.StackFilter
import com.facebook.b0_2
import com.facebook.s_2
import org.json.JSONException

/**
 * Mode 0 runs guarded by FensaTix for AnrReportUploader; other modes only catch JSON errors.
 */
class AnrReportCallback(
    val validReports: List<CrashReporter>,
    val mode: Int
) : s_2 {
    override fun a(response: b0_2) {
        val json = response.d
        val error = response.c
        when (mode) {
            0 -> {
                if (FensaTix.isShielded(AnrReportUploader::class.java)) return
                try {
                    if (error == null) {
                        try {
                            // getBoolean throws JSONException when "success" is missing or is not
                            // a boolean. That exception is swallowed, so the reports stay cached
                            // for a later upload.
                            if (json != null && json.getBoolean("success")) {
                                for (report in validReports) {
                                    StackFilter.deleteReport(report.fileName)
                                }
                            }
                        } catch (e: JSONException) {
                        }
                    }
                } catch (th: Throwable) {
                    FensaTix.shieldException(AnrReportUploader::class.java, th)
                }
            }

            else -> {
                // Uses the same deletion rule as mode 0, but without the FensaTix check.
                if (error != null) return
                try {
                    if (json != null && json.getBoolean("success")) {
                        for (report in validReports) {
                            StackFilter.deleteReport(report.fileName)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
