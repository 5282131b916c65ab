/*
 * Picks one of four behaviours by kind. Kinds 0 and 2 call SoundNoticeAct.openSettings for the
 * activity. Kind 1 builds a DeniedAudioDialog, and any other kind builds a PermissionDeniedDialog.
 * The result is returned in each case.
 */
package app.sound.player

import app.alert.DeniedAudioDialog
import app.alert.PermissionDeniedDialog
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct

class SoundNoticeAction(private val activity: SoundNoticeAct, private val kind: Int): Function0<Any> {
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                SoundNoticeAct.openSettings(activity)
            }
            1 -> {
                val dialog = DeniedAudioDialog()
                // The dialog's settings button runs a kind-0 instance, which goes through the
                // openSettings branch.
                dialog.onGoToSettings = SoundNoticeAction(activity, 0) as () -> Unit
                dialog
            }
            2 -> {
                SoundNoticeAct.openSettings(activity)
            }
            else -> {
                val dialog = PermissionDeniedDialog()
                dialog.onGoToSettings = SoundNoticeAction(activity, 2) as () -> Unit
                dialog
            }
        }
    }
}
